package com.solletix.core.library.analytics;

import android.content.Context;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ConsentManager on every get() call; the component scopes it.
 */
public final class ConsentManager_Factory implements Factory<ConsentManager> {
  private final Provider<Context> contextProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public ConsentManager_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public ConsentManager get() {
    return new ConsentManager(contextProvider.get(),
        preferencesProvider.get(),
        crashReporterProvider.get(),
        storeConfigurationProvider.get());
  }

  public static Factory<ConsentManager> create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ConsentManager_Factory(contextProvider, preferencesProvider, crashReporterProvider, storeConfigurationProvider);
  }
}
