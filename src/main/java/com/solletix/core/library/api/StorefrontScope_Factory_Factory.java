package com.solletix.core.library.api;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the StorefrontScope factory; every get() resolves the dependencies anew.
 */
public final class StorefrontScope_Factory_Factory implements Factory<StorefrontScope.Factory> {
  private final Provider<ApiResources> apiResourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public StorefrontScope_Factory_Factory(
      Provider<ApiResources> apiResourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    this.apiResourcesProvider = apiResourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public StorefrontScope.Factory get() {
    return new StorefrontScope.Factory(apiResourcesProvider.get(), storefrontApiControllerProvider.get(),
        mainThreadProvider.get(), crashReporterProvider.get(), performanceTrackerProvider.get());
  }

  public static Factory<StorefrontScope.Factory> create(
      Provider<ApiResources> apiResourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    return new StorefrontScope_Factory_Factory(apiResourcesProvider, storefrontApiControllerProvider, mainThreadProvider, crashReporterProvider, performanceTrackerProvider);
  }
}
