package com.solletix.core.views;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BrandStoryPageView_MembersInjector implements MembersInjector<BrandStoryPageView> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public BrandStoryPageView_MembersInjector(Provider<ImageService> imageServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<BrandStoryPageView> create(Provider<ImageService> imageServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new BrandStoryPageView_MembersInjector(imageServiceProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BrandStoryPageView instance) {
    injectImageService(instance, imageServiceProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectImageService(BrandStoryPageView instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectAnalyticsTracker(BrandStoryPageView instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
