package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped CheckoutContainerViewModel.Dependencies on every get() call.
 */
public final class CheckoutContainerViewModel_Dependencies_Factory implements Factory<CheckoutContainerViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;
  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;
  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public CheckoutContainerViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CheckoutContainerViewModel.Dependencies get() {
    return new CheckoutContainerViewModel.Dependencies(resourcesProvider.get(), sessionControllerProvider.get(), cartCoordinatorFactoryProvider.get(), nativeCheckoutAnalyticsProvider.get(), storefrontApiControllerProvider.get(), accountManagerProvider.get(), mainThreadProvider.get(), crashReporterProvider.get());
  }

  public static Factory<CheckoutContainerViewModel.Dependencies> create(Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new CheckoutContainerViewModel_Dependencies_Factory(resourcesProvider, sessionControllerProvider, cartCoordinatorFactoryProvider, nativeCheckoutAnalyticsProvider, storefrontApiControllerProvider, accountManagerProvider, mainThreadProvider, crashReporterProvider);
  }
}
