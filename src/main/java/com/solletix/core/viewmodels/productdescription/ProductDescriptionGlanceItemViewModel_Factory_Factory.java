package com.solletix.core.viewmodels.productdescription;

import android.content.Context;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProductDescriptionGlanceItemViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class ProductDescriptionGlanceItemViewModel_Factory_Factory implements Factory<ProductDescriptionGlanceItemViewModel.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CssThemingSubject.Factory> cssThemingSubjectFactoryProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ProductDescriptionGlanceItemViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<CssThemingSubject.Factory> cssThemingSubjectFactoryProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.cssThemingSubjectFactoryProvider = cssThemingSubjectFactoryProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ProductDescriptionGlanceItemViewModel.Factory get() {
    return new ProductDescriptionGlanceItemViewModel.Factory(contextProvider.get(), themingEngineProvider.get(), storeConfigurationProvider.get(), resourcesProvider.get(), cssThemingSubjectFactoryProvider.get(), extensionProviderProvider.get(), analyticsTrackerProvider.get(), crashReporterProvider.get());
  }

  public static ProductDescriptionGlanceItemViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<CssThemingSubject.Factory> cssThemingSubjectFactoryProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ProductDescriptionGlanceItemViewModel_Factory_Factory(contextProvider, themingEngineProvider, storeConfigurationProvider, resourcesProvider, cssThemingSubjectFactoryProvider, extensionProviderProvider, analyticsTrackerProvider, crashReporterProvider);
  }
}
