package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new OrderRepository on every get() call; the component scopes it where it binds it. */
public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public OrderRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public OrderRepository get() {
    return new OrderRepository(dataCoreProvider.get(), mainThreadProvider.get(), apiServiceProvider.get(), crashReporterProvider.get());
  }

  public static OrderRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider) {
    return new OrderRepository_Factory(dataCoreProvider, mainThreadProvider, apiServiceProvider, crashReporterProvider);
  }
}
