package com.solletix.core.library.injection;

import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideAnalyticsTracker(Analytics)}.
 */
public final class ApplicationModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final ApplicationModule module;

  private final Provider<Analytics> analyticsProvider;

  public ApplicationModule_ProvideAnalyticsTrackerFactory(ApplicationModule module, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(module.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(ApplicationModule module, Provider<Analytics> analyticsProvider) {
    return new ApplicationModule_ProvideAnalyticsTrackerFactory(module, analyticsProvider);
  }

  public static AnalyticsTracker proxyProvideAnalyticsTracker(ApplicationModule instance, Analytics analytics) {
    return instance.provideAnalyticsTracker(analytics);
  }
}
