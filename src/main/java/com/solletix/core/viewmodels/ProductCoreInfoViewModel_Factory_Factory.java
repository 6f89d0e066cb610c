package com.solletix.core.viewmodels;

import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProductCoreInfoViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class ProductCoreInfoViewModel_Factory_Factory implements Factory<ProductCoreInfoViewModel.Factory> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public ProductCoreInfoViewModel_Factory_Factory(Provider<StoreConfiguration> storeConfigurationProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public ProductCoreInfoViewModel.Factory get() {
    return new ProductCoreInfoViewModel.Factory(storeConfigurationProvider.get());
  }

  public static ProductCoreInfoViewModel_Factory_Factory create(Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ProductCoreInfoViewModel_Factory_Factory(storeConfigurationProvider);
  }
}
