package com.solletix.core.viewmodels.storehub;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for StoreHubViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class StoreHubViewModel_Dependencies_Factory implements Factory<StoreHubViewModel.Dependencies> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<IVoucherRepository> voucherRepositoryProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<IStoreRepository> storeRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public StoreHubViewModel_Dependencies_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<IVoucherRepository> voucherRepositoryProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<IStoreRepository> storeRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public StoreHubViewModel.Dependencies get() {
    return new StoreHubViewModel.Dependencies(accountManagerProvider.get(), voucherRepositoryProvider.get(), orderRepositoryProvider.get(), storeRepositoryProvider.get(), storeConfigurationProvider.get(), imageServiceProvider.get(), crashReporterProvider.get(), mainThreadSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static StoreHubViewModel_Dependencies_Factory create(Provider<AccountManager> accountManagerProvider,
      Provider<IVoucherRepository> voucherRepositoryProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<IStoreRepository> storeRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new StoreHubViewModel_Dependencies_Factory(accountManagerProvider, voucherRepositoryProvider, orderRepositoryProvider, storeRepositoryProvider, storeConfigurationProvider, imageServiceProvider, crashReporterProvider, mainThreadSchedulerProvider, computationSchedulerProvider);
  }
}
