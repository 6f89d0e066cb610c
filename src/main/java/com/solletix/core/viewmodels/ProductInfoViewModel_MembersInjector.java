/*
 * Fills the storeConfiguration and resources fields of a ProductInfoViewModel for Dagger.
 * injectMembers takes a fresh get() from each provider on every call, setting storeConfiguration
 * before resources. The static inject methods assign a single field directly, so other injectors
 * can reuse them.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductInfoViewModel_MembersInjector implements MembersInjector<ProductInfoViewModel> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  public ProductInfoViewModel_MembersInjector(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ProductInfoViewModel> create(
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    return new ProductInfoViewModel_MembersInjector(storeConfigurationProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ProductInfoViewModel instance) {
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Writes the field as given, with no null check.
   */
  public static void injectStoreConfiguration(ProductInfoViewModel instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectResources(ProductInfoViewModel instance, Resources resources) {
    instance.resources = resources;
  }
}
