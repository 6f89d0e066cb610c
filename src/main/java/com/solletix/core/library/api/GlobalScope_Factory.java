package com.solletix.core.library.api;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GlobalScope; argument order follows its constructor.
 */
public final class GlobalScope_Factory implements Factory<GlobalScope> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ApiResources> apiResourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public GlobalScope_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<ApiResources> apiResourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    this.clientProvider = clientProvider;
    this.apiResourcesProvider = apiResourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public GlobalScope get() {
    return new GlobalScope(clientProvider.get(), apiResourcesProvider.get(), storeConfigurationProvider.get(),
        developerPreferencesProvider.get(), crashReporterProvider.get(), performanceTrackerProvider.get());
  }

  public static Factory<GlobalScope> create(
      Provider<OkHttpClient> clientProvider,
      Provider<ApiResources> apiResourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    return new GlobalScope_Factory(clientProvider, apiResourcesProvider, storeConfigurationProvider, developerPreferencesProvider, crashReporterProvider, performanceTrackerProvider);
  }
}
