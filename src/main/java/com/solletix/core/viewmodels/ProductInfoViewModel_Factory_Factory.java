package com.solletix.core.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProductInfoViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class ProductInfoViewModel_Factory_Factory implements Factory<ProductInfoViewModel.Factory> {
  private final Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider;

  private final Provider<ProductCoreInfoViewModel.Factory> productCoreInfoViewModelFactoryProvider;

  public ProductInfoViewModel_Factory_Factory(Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider,
      Provider<ProductCoreInfoViewModel.Factory> productCoreInfoViewModelFactoryProvider) {
    this.pricePairViewModelFactoryProvider = pricePairViewModelFactoryProvider;
    this.productCoreInfoViewModelFactoryProvider = productCoreInfoViewModelFactoryProvider;
  }

  @Override
  public ProductInfoViewModel.Factory get() {
    return new ProductInfoViewModel.Factory(pricePairViewModelFactoryProvider.get(), productCoreInfoViewModelFactoryProvider.get());
  }

  public static ProductInfoViewModel_Factory_Factory create(Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider,
      Provider<ProductCoreInfoViewModel.Factory> productCoreInfoViewModelFactoryProvider) {
    return new ProductInfoViewModel_Factory_Factory(pricePairViewModelFactoryProvider, productCoreInfoViewModelFactoryProvider);
  }
}
