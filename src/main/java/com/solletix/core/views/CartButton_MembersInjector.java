package com.solletix.core.views;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CartButton_MembersInjector implements MembersInjector<CartButton> {
  private final Provider<CartCoordinator> cartCoordinatorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  public CartButton_MembersInjector(Provider<CartCoordinator> cartCoordinatorProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StoreTheme> storeThemeProvider) {
    this.cartCoordinatorProvider = cartCoordinatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<CartButton> create(Provider<CartCoordinator> cartCoordinatorProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StoreTheme> storeThemeProvider) {
    return new CartButton_MembersInjector(cartCoordinatorProvider, resourcesProvider, storeConfigurationProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(CartButton instance) {
    injectCartCoordinator(instance, cartCoordinatorProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectCartCoordinator(CartButton instance, CartCoordinator cartCoordinator) {
    instance.cartCoordinator = cartCoordinator;
  }

  public static void injectResources(CartButton instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStoreConfiguration(CartButton instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectStoreTheme(CartButton instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
