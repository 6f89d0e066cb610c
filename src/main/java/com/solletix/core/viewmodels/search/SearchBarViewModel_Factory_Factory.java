package com.solletix.core.viewmodels.search;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped SearchBarViewModel.Factory on every get() call.
 */
public final class SearchBarViewModel_Factory_Factory implements Factory<SearchBarViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public SearchBarViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public SearchBarViewModel.Factory get() {
    return new SearchBarViewModel.Factory(resourcesProvider.get(), storeConfigurationProvider.get());
  }

  public static Factory<SearchBarViewModel.Factory> create(Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new SearchBarViewModel_Factory_Factory(resourcesProvider, storeConfigurationProvider);
  }
}
