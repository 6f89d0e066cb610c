package com.solletix.core.viewmodels.configuration.lastSelectedSize;

import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new LastSelectedSizeStorage on every get() call (it is unscoped). */
public final class LastSelectedSizeStorage_Factory implements Factory<LastSelectedSizeStorage> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StorefrontApiController> sfApiControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public LastSelectedSizeStorage_Factory(Provider<Preferences> preferencesProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StorefrontApiController> sfApiControllerProvider, Provider<CrashReporter> crashReporterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.sfApiControllerProvider = sfApiControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public LastSelectedSizeStorage get() {
    return new LastSelectedSizeStorage(preferencesProvider.get(), storeConfigurationProvider.get(), sfApiControllerProvider.get(), crashReporterProvider.get());
  }

  public static LastSelectedSizeStorage_Factory create(Provider<Preferences> preferencesProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StorefrontApiController> sfApiControllerProvider, Provider<CrashReporter> crashReporterProvider) {
    return new LastSelectedSizeStorage_Factory(preferencesProvider, storeConfigurationProvider, sfApiControllerProvider, crashReporterProvider);
  }
}
