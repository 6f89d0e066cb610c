package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new HomeWallRepository on every get() call; the component scopes it where it binds it. */
public final class HomeWallRepository_Factory implements Factory<HomeWallRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public HomeWallRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<AccountManager> accountManagerProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public HomeWallRepository get() {
    return new HomeWallRepository(dataCoreProvider.get(), mainThreadProvider.get(), apiServiceProvider.get(), crashReporterProvider.get(), accountManagerProvider.get());
  }

  public static HomeWallRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<AccountManager> accountManagerProvider) {
    return new HomeWallRepository_Factory(dataCoreProvider, mainThreadProvider, apiServiceProvider, crashReporterProvider, accountManagerProvider);
  }
}
