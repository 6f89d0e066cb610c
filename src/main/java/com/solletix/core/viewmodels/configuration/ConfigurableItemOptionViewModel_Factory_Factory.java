package com.solletix.core.viewmodels.configuration;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ConfigurableItemOptionViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class ConfigurableItemOptionViewModel_Factory_Factory implements Factory<ConfigurableItemOptionViewModel.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

  public ConfigurableItemOptionViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.pricePairViewModelFactoryProvider = pricePairViewModelFactoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.lastSelectedSizeStorageProvider = lastSelectedSizeStorageProvider;
  }

  @Override
  public ConfigurableItemOptionViewModel.Factory get() {
    return new ConfigurableItemOptionViewModel.Factory(contextProvider.get(), resourcesProvider.get(), imageServiceProvider.get(), storeConfigurationProvider.get(), pricePairViewModelFactoryProvider.get(), storefrontApiControllerProvider.get(), lastSelectedSizeStorageProvider.get());
  }

  public static ConfigurableItemOptionViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider) {
    return new ConfigurableItemOptionViewModel_Factory_Factory(contextProvider, resourcesProvider, imageServiceProvider, storeConfigurationProvider, pricePairViewModelFactoryProvider, storefrontApiControllerProvider, lastSelectedSizeStorageProvider);
  }
}
