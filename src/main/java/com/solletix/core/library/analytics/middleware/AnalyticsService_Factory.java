package com.solletix.core.library.analytics.middleware;

import com.solletix.core.analytics.AnalyticsDebuggerIntegration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AnalyticsService on every get() call; the component scopes it.
 */
public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  private final Provider<AnalyticsService.Dependencies> dependenciesProvider;
  private final Provider<AnalyticsUploader> uploaderProvider;
  private final Provider<AnalyticsStorage> storageProvider;
  private final Provider<AnalyticsDebuggerIntegration> analyticsDebuggerIntegrationProvider;

  public AnalyticsService_Factory(Provider<AnalyticsService.Dependencies> dependenciesProvider,
      Provider<AnalyticsUploader> uploaderProvider,
      Provider<AnalyticsStorage> storageProvider,
      Provider<AnalyticsDebuggerIntegration> analyticsDebuggerIntegrationProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.uploaderProvider = uploaderProvider;
    this.storageProvider = storageProvider;
    this.analyticsDebuggerIntegrationProvider = analyticsDebuggerIntegrationProvider;
  }

  @Override
  public AnalyticsService get() {
    return new AnalyticsService(dependenciesProvider.get(), uploaderProvider.get(), storageProvider.get(), analyticsDebuggerIntegrationProvider.get());
  }

  public static Factory<AnalyticsService> create(Provider<AnalyticsService.Dependencies> dependenciesProvider,
      Provider<AnalyticsUploader> uploaderProvider,
      Provider<AnalyticsStorage> storageProvider,
      Provider<AnalyticsDebuggerIntegration> analyticsDebuggerIntegrationProvider) {
    return new AnalyticsService_Factory(dependenciesProvider, uploaderProvider, storageProvider, analyticsDebuggerIntegrationProvider);
  }
}
