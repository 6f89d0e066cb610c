package com.solletix.core.workers;

import com.solletix.core.library.analytics.middleware.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsEventUploadWork_MembersInjector implements MembersInjector<AnalyticsEventUploadWork> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AnalyticsEventUploadWork_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AnalyticsEventUploadWork> create(Provider<AnalyticsService> analyticsServiceProvider) {
    return new AnalyticsEventUploadWork_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AnalyticsEventUploadWork instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(AnalyticsEventUploadWork instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
