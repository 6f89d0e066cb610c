package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new LookbookRepository on every get() call; the component scopes it where it binds it. */
public final class LookbookRepository_Factory implements Factory<LookbookRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public LookbookRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public LookbookRepository get() {
    return new LookbookRepository(dataCoreProvider.get(), mainThreadProvider.get(), apiServiceProvider.get(), crashReporterProvider.get());
  }

  public static LookbookRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider) {
    return new LookbookRepository_Factory(dataCoreProvider, mainThreadProvider, apiServiceProvider, crashReporterProvider);
  }
}
