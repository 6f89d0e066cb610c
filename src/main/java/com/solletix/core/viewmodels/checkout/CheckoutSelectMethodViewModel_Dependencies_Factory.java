package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped CheckoutSelectMethodViewModel.Dependencies on every get() call.
 */
public final class CheckoutSelectMethodViewModel_Dependencies_Factory implements Factory<CheckoutSelectMethodViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;
  private final Provider<ImageService> imageServiceProvider;
  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;

  public CheckoutSelectMethodViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
  }

  @Override
  public CheckoutSelectMethodViewModel.Dependencies get() {
    return new CheckoutSelectMethodViewModel.Dependencies(resourcesProvider.get(), analyticsTrackerProvider.get(), storeConfigurationProvider.get(), imageServiceProvider.get(), sessionControllerProvider.get(), mainThreadProvider.get(), crashReporterProvider.get(), nativeCheckoutAnalyticsProvider.get());
  }

  public static Factory<CheckoutSelectMethodViewModel.Dependencies> create(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider) {
    return new CheckoutSelectMethodViewModel_Dependencies_Factory(resourcesProvider, analyticsTrackerProvider, storeConfigurationProvider, imageServiceProvider, sessionControllerProvider, mainThreadProvider, crashReporterProvider, nativeCheckoutAnalyticsProvider);
  }
}
