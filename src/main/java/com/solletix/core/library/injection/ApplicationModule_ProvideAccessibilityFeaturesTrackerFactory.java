/*
 * Wraps ApplicationModule.provideAccessibilityFeaturesTracker as a Dagger Factory. Each get()
 * resolves Analytics from its provider, passes it to the module and rejects a null result. The
 * class keeps no cache, so every get() asks the module again.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.analytics.AccessibilityFeaturesTracker;
import com.solletix.core.library.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccessibilityFeaturesTrackerFactory implements Factory<AccessibilityFeaturesTracker> {
  private final ApplicationModule module;

  private final Provider<Analytics> analyticsProvider;

  public ApplicationModule_ProvideAccessibilityFeaturesTrackerFactory(ApplicationModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AccessibilityFeaturesTracker get() {
    // Preconditions.checkNotNull throws with the given message if the module returns null.
    return Preconditions.checkNotNull(module.provideAccessibilityFeaturesTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccessibilityFeaturesTracker> create(ApplicationModule module,
      Provider<Analytics> analyticsProvider) {
    return new ApplicationModule_ProvideAccessibilityFeaturesTrackerFactory(module, analyticsProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAccessibilityFeaturesTracker(Analytics)}.
   */
  public static AccessibilityFeaturesTracker proxyProvideAccessibilityFeaturesTracker(
      ApplicationModule instance, Analytics analytics) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideAccessibilityFeaturesTracker(analytics);
  }
}
