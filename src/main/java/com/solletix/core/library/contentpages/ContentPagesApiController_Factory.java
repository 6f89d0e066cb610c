package com.solletix.core.library.contentpages;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.datacore.DataCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Dagger factory that builds a new ContentPagesApiController on every get() call.
 */
public final class ContentPagesApiController_Factory implements Factory<ContentPagesApiController> {
  private final Provider<Scheduler> mainThreadSchedulerProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<DataCore> dataCoreProvider;
  private final Provider<AppStatusController> appStatusControllerProvider;

  public ContentPagesApiController_Factory(Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider,
      Provider<AppStatusController> appStatusControllerProvider) {
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataCoreProvider = dataCoreProvider;
    this.appStatusControllerProvider = appStatusControllerProvider;
  }

  @Override
  public ContentPagesApiController get() {
    return new ContentPagesApiController(mainThreadSchedulerProvider.get(), apiServiceProvider.get(),
        dataCoreProvider.get(), appStatusControllerProvider.get());
  }

  public static ContentPagesApiController_Factory create(
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<ApiService> apiServiceProvider,
      Provider<DataCore> dataCoreProvider,
      Provider<AppStatusController> appStatusControllerProvider) {
    return new ContentPagesApiController_Factory(mainThreadSchedulerProvider, apiServiceProvider,
        dataCoreProvider, appStatusControllerProvider);
  }
}
