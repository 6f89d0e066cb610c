package com.solletix.core.library.analytics.middleware;

import com.solletix.core.analytics.AnalyticsDebuggerIntegration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AnalyticsUploader on every get() call; the component scopes it.
 */
public final class AnalyticsUploader_Factory implements Factory<AnalyticsUploader> {
  private final Provider<AnalyticsService.Dependencies> dependenciesProvider;
  private final Provider<AnalyticsDebuggerIntegration> analyticsDebuggerIntegrationProvider;

  public AnalyticsUploader_Factory(Provider<AnalyticsService.Dependencies> dependenciesProvider,
      Provider<AnalyticsDebuggerIntegration> analyticsDebuggerIntegrationProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.analyticsDebuggerIntegrationProvider = analyticsDebuggerIntegrationProvider;
  }

  @Override
  public AnalyticsUploader get() {
    return new AnalyticsUploader(dependenciesProvider.get(), analyticsDebuggerIntegrationProvider.get());
  }

  public static Factory<AnalyticsUploader> create(Provider<AnalyticsService.Dependencies> dependenciesProvider,
      Provider<AnalyticsDebuggerIntegration> analyticsDebuggerIntegrationProvider) {
    return new AnalyticsUploader_Factory(dependenciesProvider, analyticsDebuggerIntegrationProvider);
  }
}
