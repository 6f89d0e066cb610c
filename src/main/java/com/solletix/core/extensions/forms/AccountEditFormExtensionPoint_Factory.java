package com.solletix.core.extensions.forms;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AccountEditFormExtensionPoint on every get() call.
 */
public final class AccountEditFormExtensionPoint_Factory implements Factory<AccountEditFormExtensionPoint> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public AccountEditFormExtensionPoint_Factory(Provider<Resources> resourcesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public AccountEditFormExtensionPoint get() {
    return new AccountEditFormExtensionPoint(resourcesProvider.get(), crashReporterProvider.get(),
        storeConfigurationProvider.get());
  }

  public static AccountEditFormExtensionPoint_Factory create(Provider<Resources> resourcesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new AccountEditFormExtensionPoint_Factory(resourcesProvider, crashReporterProvider,
        storeConfigurationProvider);
  }
}
