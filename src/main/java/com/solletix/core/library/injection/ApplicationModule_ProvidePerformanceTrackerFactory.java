package com.solletix.core.library.injection;

import com.solletix.core.library.analytics.PerformanceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#providePerformanceTracker()}.
 */
public final class ApplicationModule_ProvidePerformanceTrackerFactory implements Factory<PerformanceTracker> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePerformanceTrackerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PerformanceTracker get() {
    return Preconditions.checkNotNull(module.providePerformanceTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PerformanceTracker> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePerformanceTrackerFactory(module);
  }

  public static PerformanceTracker proxyProvidePerformanceTracker(ApplicationModule instance) {
    return instance.providePerformanceTracker();
  }
}
