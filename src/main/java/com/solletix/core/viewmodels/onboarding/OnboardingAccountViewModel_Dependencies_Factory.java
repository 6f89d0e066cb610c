package com.solletix.core.viewmodels.onboarding;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OnboardingAccountViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class OnboardingAccountViewModel_Dependencies_Factory implements Factory<OnboardingAccountViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public OnboardingAccountViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public OnboardingAccountViewModel.Dependencies get() {
    return new OnboardingAccountViewModel.Dependencies(resourcesProvider.get(), preferencesProvider.get(), analyticsTrackerProvider.get());
  }

  public static OnboardingAccountViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OnboardingAccountViewModel_Dependencies_Factory(resourcesProvider, preferencesProvider, analyticsTrackerProvider);
  }
}
