package com.solletix.core.library.analytics;

import android.app.Application;
import com.solletix.core.extensions.AnalyticsExtension;
import com.solletix.core.extensions.AnalyticsExtensionPoint;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new Analytics on every get() call; the component scopes it.
 */
public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<Application> applicationProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;
  private final Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<VisitorManager> visitorManagerProvider;
  private final Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;
  private final Provider<PerformanceTracker> performanceTrackerProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;
  private final Provider<ConsentManager> consentManagerProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider;

  public Analytics_Factory(Provider<Application> applicationProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<MiddlewareAnalytics> middlewareAnalyticsProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.visitorManagerProvider = visitorManagerProvider;
    this.middlewareAnalyticsProvider = middlewareAnalyticsProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.emarsysExtensionManagerProvider = emarsysExtensionManagerProvider;
  }

  @Override
  public Analytics get() {
    return new Analytics(applicationProvider.get(),
        storeConfigurationProvider.get(),
        storefrontApiControllerProvider.get(),
        extensionManagerProvider.get(),
        accountManagerProvider.get(),
        visitorManagerProvider.get(),
        middlewareAnalyticsProvider.get(),
        performanceTrackerProvider.get(),
        preferencesProvider.get(),
        analyticsServiceProvider.get(),
        consentManagerProvider.get(),
        crashReporterProvider.get(),
        emarsysExtensionManagerProvider.get());
  }

  public static Factory<Analytics> create(Provider<Application> applicationProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<MiddlewareAnalytics> middlewareAnalyticsProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider) {
    return new Analytics_Factory(applicationProvider, storeConfigurationProvider, storefrontApiControllerProvider, extensionManagerProvider, accountManagerProvider, visitorManagerProvider, middlewareAnalyticsProvider, performanceTrackerProvider, preferencesProvider, analyticsServiceProvider, consentManagerProvider, crashReporterProvider, emarsysExtensionManagerProvider);
  }
}
