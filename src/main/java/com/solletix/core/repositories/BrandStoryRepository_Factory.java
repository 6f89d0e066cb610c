package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new BrandStoryRepository on every get() call; the component scopes it where it binds it. */
public final class BrandStoryRepository_Factory implements Factory<BrandStoryRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public BrandStoryRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public BrandStoryRepository get() {
    return new BrandStoryRepository(dataCoreProvider.get(), apiServiceProvider.get(), crashReporterProvider.get(), mainThreadProvider.get());
  }

  public static BrandStoryRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider) {
    return new BrandStoryRepository_Factory(dataCoreProvider, apiServiceProvider, crashReporterProvider, mainThreadProvider);
  }
}
