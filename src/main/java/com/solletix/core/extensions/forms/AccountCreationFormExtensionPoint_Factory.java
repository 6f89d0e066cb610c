package com.solletix.core.extensions.forms;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AccountCreationFormExtensionPoint on every get() call.
 */
public final class AccountCreationFormExtensionPoint_Factory implements Factory<AccountCreationFormExtensionPoint> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public AccountCreationFormExtensionPoint_Factory(Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public AccountCreationFormExtensionPoint get() {
    return new AccountCreationFormExtensionPoint(resourcesProvider.get(),
        storefrontApiControllerProvider.get(), crashReporterProvider.get(),
        storeConfigurationProvider.get());
  }

  public static AccountCreationFormExtensionPoint_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new AccountCreationFormExtensionPoint_Factory(resourcesProvider,
        storefrontApiControllerProvider, crashReporterProvider, storeConfigurationProvider);
  }
}
