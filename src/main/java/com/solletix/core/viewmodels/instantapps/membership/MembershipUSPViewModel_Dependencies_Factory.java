package com.solletix.core.viewmodels.instantapps.membership;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MembershipUSPViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class MembershipUSPViewModel_Dependencies_Factory implements Factory<MembershipUSPViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MembershipUSPViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MembershipUSPViewModel.Dependencies get() {
    return new MembershipUSPViewModel.Dependencies(resourcesProvider.get(), analyticsTrackerProvider.get());
  }

  public static MembershipUSPViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MembershipUSPViewModel_Dependencies_Factory(resourcesProvider, analyticsTrackerProvider);
  }
}
