package com.solletix.core.viewmodels.cart;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.ProductInfoViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ProductCartItemViewModel.Factory on every get() call.
 */
public final class ProductCartItemViewModel_Factory_Factory implements Factory<ProductCartItemViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ProductInfoViewModel.Factory> productInfoFactoryProvider;

  private final Provider<ImageService> imageServiceProvider;

  public ProductCartItemViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<ProductInfoViewModel.Factory> productInfoFactoryProvider,
      Provider<ImageService> imageServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.productInfoFactoryProvider = productInfoFactoryProvider;
    this.imageServiceProvider = imageServiceProvider;
  }

  @Override
  public ProductCartItemViewModel.Factory get() {
    return new ProductCartItemViewModel.Factory(resourcesProvider.get(), productInfoFactoryProvider.get(), imageServiceProvider.get());
  }

  public static Factory<ProductCartItemViewModel.Factory> create(Provider<Resources> resourcesProvider,
      Provider<ProductInfoViewModel.Factory> productInfoFactoryProvider,
      Provider<ImageService> imageServiceProvider) {
    return new ProductCartItemViewModel_Factory_Factory(resourcesProvider, productInfoFactoryProvider, imageServiceProvider);
  }
}
