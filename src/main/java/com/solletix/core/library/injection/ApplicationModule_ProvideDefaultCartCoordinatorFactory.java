/*
 * Supplies the default CartCoordinator by passing a CartCoordinator.Factory, taken from its
 * provider when get() is called, to ApplicationModule.provideDefaultCartCoordinator. get() rejects
 * a null result with a NullPointerException, while the static proxy method makes the same module
 * call on given arguments without that check.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.cart.CartCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDefaultCartCoordinatorFactory implements Factory<CartCoordinator> {
  private final ApplicationModule module;

  private final Provider<CartCoordinator.Factory> factoryProvider;

  public ApplicationModule_ProvideDefaultCartCoordinatorFactory(ApplicationModule module,
      Provider<CartCoordinator.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CartCoordinator get() {
    // The factory provider is resolved on every call, so each get() reaches the module again.
    return Preconditions.checkNotNull(module.provideDefaultCartCoordinator(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartCoordinator> create(ApplicationModule module,
      Provider<CartCoordinator.Factory> factoryProvider) {
    return new ApplicationModule_ProvideDefaultCartCoordinatorFactory(module, factoryProvider);
  }

  public static CartCoordinator proxyProvideDefaultCartCoordinator(ApplicationModule instance,
      CartCoordinator.Factory factory) {
    return instance.provideDefaultCartCoordinator(factory);
  }
}
