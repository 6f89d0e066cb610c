package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new ProductRepository on every get() call; the component scopes it where it binds it. */
public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ProductParser> productParserProvider;

  private final Provider<Scheduler> computationProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public ProductRepository_Factory(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<ProductParser> productParserProvider, Provider<Scheduler> computationProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider, Provider<CrashReporter> crashReporterProvider, Provider<AccountManager> accountManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataCoreProvider = dataCoreProvider;
    this.productParserProvider = productParserProvider;
    this.computationProvider = computationProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ProductRepository get() {
    return new ProductRepository(apiServiceProvider.get(), dataCoreProvider.get(), productParserProvider.get(), computationProvider.get(), mainThreadProvider.get(), performanceTrackerProvider.get(), crashReporterProvider.get(), accountManagerProvider.get());
  }

  public static ProductRepository_Factory create(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<ProductParser> productParserProvider, Provider<Scheduler> computationProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider, Provider<CrashReporter> crashReporterProvider, Provider<AccountManager> accountManagerProvider) {
    return new ProductRepository_Factory(apiServiceProvider, dataCoreProvider, productParserProvider, computationProvider, mainThreadProvider, performanceTrackerProvider, crashReporterProvider, accountManagerProvider);
  }
}
