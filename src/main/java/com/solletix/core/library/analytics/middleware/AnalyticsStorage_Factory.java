package com.solletix.core.library.analytics.middleware;



import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AnalyticsStorage on every get() call; the component scopes it.
 */
public final class AnalyticsStorage_Factory implements Factory<AnalyticsStorage> {
  private final Provider<AnalyticsService.Dependencies> dependenciesProvider;

  public AnalyticsStorage_Factory(Provider<AnalyticsService.Dependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AnalyticsStorage get() {
    return new AnalyticsStorage(dependenciesProvider.get());
  }

  public static Factory<AnalyticsStorage> create(Provider<AnalyticsService.Dependencies> dependenciesProvider) {
    return new AnalyticsStorage_Factory(dependenciesProvider);
  }
}
