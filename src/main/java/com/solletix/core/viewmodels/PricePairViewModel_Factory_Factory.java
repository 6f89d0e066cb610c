package com.solletix.core.viewmodels;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PricePairViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class PricePairViewModel_Factory_Factory implements Factory<PricePairViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public PricePairViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public PricePairViewModel.Factory get() {
    return new PricePairViewModel.Factory(resourcesProvider.get(), storeConfigurationProvider.get());
  }

  public static PricePairViewModel_Factory_Factory create(Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new PricePairViewModel_Factory_Factory(resourcesProvider, storeConfigurationProvider);
  }
}
