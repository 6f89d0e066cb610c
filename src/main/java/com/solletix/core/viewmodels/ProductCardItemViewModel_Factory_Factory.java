package com.solletix.core.viewmodels;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.repositories.UserProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProductCardItemViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class ProductCardItemViewModel_Factory_Factory implements Factory<ProductCardItemViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  public ProductCardItemViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ThemingEngine> themingEngineProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.themingEngineProvider = themingEngineProvider;
  }

  @Override
  public ProductCardItemViewModel.Factory get() {
    return new ProductCardItemViewModel.Factory(resourcesProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), themingEngineProvider.get());
  }

  public static ProductCardItemViewModel_Factory_Factory create(Provider<Resources> resourcesProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ThemingEngine> themingEngineProvider) {
    return new ProductCardItemViewModel_Factory_Factory(resourcesProvider, userProductListRepositoryProvider, storefrontApiControllerProvider, themingEngineProvider);
  }
}
