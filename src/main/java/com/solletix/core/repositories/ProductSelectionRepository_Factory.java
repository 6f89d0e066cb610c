package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.ProductParser;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new ProductSelectionRepository on every get() call; the component scopes it where it binds it. */
public final class ProductSelectionRepository_Factory implements Factory<ProductSelectionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ProductParser> productParserProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public ProductSelectionRepository_Factory(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<ProductParser> productParserProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider, Provider<AccountManager> accountManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataCoreProvider = dataCoreProvider;
    this.productParserProvider = productParserProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ProductSelectionRepository get() {
    return new ProductSelectionRepository(apiServiceProvider.get(), dataCoreProvider.get(), productParserProvider.get(), mainThreadProvider.get(), performanceTrackerProvider.get(), accountManagerProvider.get());
  }

  public static ProductSelectionRepository_Factory create(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<ProductParser> productParserProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider, Provider<AccountManager> accountManagerProvider) {
    return new ProductSelectionRepository_Factory(apiServiceProvider, dataCoreProvider, productParserProvider, mainThreadProvider, performanceTrackerProvider, accountManagerProvider);
  }
}
