package com.solletix.core.views;

import com.solletix.core.library.analytics.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CartPromotionsDrawerView_MembersInjector implements MembersInjector<CartPromotionsDrawerView> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CartPromotionsDrawerView_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<CartPromotionsDrawerView> create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CartPromotionsDrawerView_MembersInjector(analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(CartPromotionsDrawerView instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAnalyticsTracker(CartPromotionsDrawerView instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
