package com.solletix.core.views;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.SystemFontScale;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountsMainHeaderView_MembersInjector implements MembersInjector<AccountsMainHeaderView> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SystemFontScale> fontScaleProvider;

  public AccountsMainHeaderView_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  public static MembersInjector<AccountsMainHeaderView> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    return new AccountsMainHeaderView_MembersInjector(analyticsTrackerProvider, resourcesProvider, fontScaleProvider);
  }

  @Override
  public void injectMembers(AccountsMainHeaderView instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectFontScale(instance, fontScaleProvider.get());
  }

  public static void injectAnalyticsTracker(AccountsMainHeaderView instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectResources(AccountsMainHeaderView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectFontScale(AccountsMainHeaderView instance, SystemFontScale fontScale) {
    instance.fontScale = fontScale;
  }
}
