package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped CheckoutCouponsViewModel.Dependencies on every get() call.
 */
public final class CheckoutCouponsViewModel_Dependencies_Factory implements Factory<CheckoutCouponsViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;
  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public CheckoutCouponsViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  @Override
  public CheckoutCouponsViewModel.Dependencies get() {
    return new CheckoutCouponsViewModel.Dependencies(resourcesProvider.get(), mainThreadProvider.get(), sessionControllerProvider.get(), nativeCheckoutAnalyticsProvider.get(), storefrontApiControllerProvider.get());
  }

  public static Factory<CheckoutCouponsViewModel.Dependencies> create(Provider<Resources> resourcesProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new CheckoutCouponsViewModel_Dependencies_Factory(resourcesProvider, mainThreadProvider, sessionControllerProvider, nativeCheckoutAnalyticsProvider, storefrontApiControllerProvider);
  }
}
