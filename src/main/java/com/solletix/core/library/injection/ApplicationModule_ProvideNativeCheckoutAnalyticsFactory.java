package com.solletix.core.library.injection;

import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideNativeCheckoutAnalytics(Analytics)}.
 */
public final class ApplicationModule_ProvideNativeCheckoutAnalyticsFactory implements Factory<NativeCheckoutAnalytics> {
  private final ApplicationModule module;

  private final Provider<Analytics> analyticsProvider;

  public ApplicationModule_ProvideNativeCheckoutAnalyticsFactory(ApplicationModule module, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NativeCheckoutAnalytics get() {
    return Preconditions.checkNotNull(module.provideNativeCheckoutAnalytics(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeCheckoutAnalytics> create(ApplicationModule module, Provider<Analytics> analyticsProvider) {
    return new ApplicationModule_ProvideNativeCheckoutAnalyticsFactory(module, analyticsProvider);
  }

  public static NativeCheckoutAnalytics proxyProvideNativeCheckoutAnalytics(ApplicationModule instance, Analytics analytics) {
    return instance.provideNativeCheckoutAnalytics(analytics);
  }
}
