/*
 * Builds AccountWebComponentViewModel instances for Dagger's Factory interface. It holds one
 * Provider per constructor dependency and asks each for a value on every get call. create and
 * newAccountWebComponentViewModel offer the same construction as static calls.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountWebComponentViewModel_Factory implements Factory<AccountWebComponentViewModel> {
  /**
   * Each provider is kept and only asked for a value when get runs, so each view model receives
   * whatever its provider returns at that time.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<StorefrontApiController> sfControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public AccountWebComponentViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StorefrontApiController> sfControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.sfControllerProvider = sfControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Gets one value from each provider, in the constructor's parameter order, and passes them to
   * newAccountWebComponentViewModel.
   */
  @Override
  public AccountWebComponentViewModel get() {
    return newAccountWebComponentViewModel(resourcesProvider.get(), accountManagerProvider.get(), sfControllerProvider.get(), storeConfigurationProvider.get(), crashReporterProvider.get());
  }

  /**
   * Same as calling the constructor; callers can obtain the factory without naming the concrete
   * class.
   */
  public static Factory<AccountWebComponentViewModel> create(
      Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider,
      Provider<StorefrontApiController> sfControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new AccountWebComponentViewModel_Factory(resourcesProvider, accountManagerProvider, sfControllerProvider, storeConfigurationProvider, crashReporterProvider);
  }

  /**
   * Creates a view model straight from ready values with no providers involved; a caller in this
   * package or one holding the dependencies can use it directly.
   */
  public static AccountWebComponentViewModel newAccountWebComponentViewModel(Resources resources,
      AccountManager accountManager, StorefrontApiController sfController,
      StoreConfiguration storeConfiguration, CrashReporter crashReporter) {
    return new AccountWebComponentViewModel(resources, accountManager, sfController, storeConfiguration, crashReporter);
  }
}
