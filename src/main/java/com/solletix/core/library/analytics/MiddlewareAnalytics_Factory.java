package com.solletix.core.library.analytics;

import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new MiddlewareAnalytics on every get() call.
 */
public final class MiddlewareAnalytics_Factory implements Factory<MiddlewareAnalytics> {
  private final Provider<AnalyticsService> analyticsServiceProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public MiddlewareAnalytics_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public MiddlewareAnalytics get() {
    return new MiddlewareAnalytics(analyticsServiceProvider.get(), crashReporterProvider.get());
  }

  public static Factory<MiddlewareAnalytics> create(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new MiddlewareAnalytics_Factory(analyticsServiceProvider, crashReporterProvider);
  }
}
