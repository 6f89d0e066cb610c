package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new RelatedProductsRepository on every get() call; the component scopes it where it binds it. */
public final class RelatedProductsRepository_Factory implements Factory<RelatedProductsRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ProductParser> productParserProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public RelatedProductsRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<ProductParser> productParserProvider, Provider<AccountManager> accountManagerProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.productParserProvider = productParserProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public RelatedProductsRepository get() {
    return new RelatedProductsRepository(dataCoreProvider.get(), mainThreadProvider.get(), apiServiceProvider.get(), crashReporterProvider.get(), productParserProvider.get(), accountManagerProvider.get());
  }

  public static RelatedProductsRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<ProductParser> productParserProvider, Provider<AccountManager> accountManagerProvider) {
    return new RelatedProductsRepository_Factory(dataCoreProvider, mainThreadProvider, apiServiceProvider, crashReporterProvider, productParserProvider, accountManagerProvider);
  }
}
