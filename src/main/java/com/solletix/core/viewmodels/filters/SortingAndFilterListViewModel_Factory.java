package com.solletix.core.viewmodels.filters;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SortingAndFilterListViewModel on every get; scoping is decided by whoever
 * wraps this factory.
 */
public final class SortingAndFilterListViewModel_Factory implements Factory<SortingAndFilterListViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SystemFontScale> systemFontScaleProvider;

  public SortingAndFilterListViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ProductSelectionRepository> productSelectionRepositoryProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SystemFontScale> systemFontScaleProvider) {
    this.resourcesProvider = resourcesProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.systemFontScaleProvider = systemFontScaleProvider;
  }

  @Override
  public SortingAndFilterListViewModel get() {
    return new SortingAndFilterListViewModel(resourcesProvider.get(), themingEngineProvider.get(), storeConfigurationProvider.get(), productSelectionRepositoryProvider.get(), crashReporterProvider.get(), mainThreadSchedulerProvider.get(), analyticsTrackerProvider.get(), systemFontScaleProvider.get());
  }

  public static SortingAndFilterListViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ProductSelectionRepository> productSelectionRepositoryProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SystemFontScale> systemFontScaleProvider) {
    return new SortingAndFilterListViewModel_Factory(resourcesProvider, themingEngineProvider, storeConfigurationProvider, productSelectionRepositoryProvider, crashReporterProvider, mainThreadSchedulerProvider, analyticsTrackerProvider, systemFontScaleProvider);
  }
}
