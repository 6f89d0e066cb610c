package com.solletix.core.library.checkout;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.cart.CartCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NativeCheckoutSessionController. The argument order in get matches that
 * class's constructor.
 */
public final class NativeCheckoutSessionController_Factory implements Factory<NativeCheckoutSessionController> {
  private final Provider<NativeCheckoutInitiatorI.FactoryI> initiatorFactoryProvider;

  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public NativeCheckoutSessionController_Factory(
      Provider<NativeCheckoutInitiatorI.FactoryI> initiatorFactoryProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.initiatorFactoryProvider = initiatorFactoryProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public NativeCheckoutSessionController get() {
    return new NativeCheckoutSessionController(initiatorFactoryProvider.get(),
        cartCoordinatorFactoryProvider.get(), accountManagerProvider.get());
  }

  public static Factory<NativeCheckoutSessionController> create(
      Provider<NativeCheckoutInitiatorI.FactoryI> initiatorFactoryProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new NativeCheckoutSessionController_Factory(initiatorFactoryProvider,
        cartCoordinatorFactoryProvider, accountManagerProvider);
  }
}
