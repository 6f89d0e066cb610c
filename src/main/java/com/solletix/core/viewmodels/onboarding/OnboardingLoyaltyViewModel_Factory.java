package com.solletix.core.viewmodels.onboarding;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new OnboardingLoyaltyViewModel on every get; scoping is decided by whoever
 * wraps this factory.
 */
public final class OnboardingLoyaltyViewModel_Factory implements Factory<OnboardingLoyaltyViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public OnboardingLoyaltyViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public OnboardingLoyaltyViewModel get() {
    return new OnboardingLoyaltyViewModel(resourcesProvider.get(), storeConfigurationProvider.get(), analyticsTrackerProvider.get());
  }

  public static OnboardingLoyaltyViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OnboardingLoyaltyViewModel_Factory(resourcesProvider, storeConfigurationProvider, analyticsTrackerProvider);
  }
}
