package com.solletix.core.library.util;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.LookbookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new TopLevelNavigationManager on every get() call.
 */
public final class TopLevelNavigationManager_Factory implements Factory<TopLevelNavigationManager> {
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<LookbookRepository> lookbookRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public TopLevelNavigationManager_Factory(Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<LookbookRepository> lookbookRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.lookbookRepositoryProvider = lookbookRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public TopLevelNavigationManager get() {
    return new TopLevelNavigationManager(storefrontApiControllerProvider.get(), lookbookRepositoryProvider.get(), storeConfigurationProvider.get());
  }

  public static Factory<TopLevelNavigationManager> create(Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<LookbookRepository> lookbookRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new TopLevelNavigationManager_Factory(storefrontApiControllerProvider, lookbookRepositoryProvider, storeConfigurationProvider);
  }
}
