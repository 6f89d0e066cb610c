package com.solletix.core.library.catalog;

import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new LiveCatalogBrowseSpec.Factory on every get() call.
 */
public final class LiveCatalogBrowseSpec_Factory_Factory implements Factory<LiveCatalogBrowseSpec.Factory> {
  private final Provider<CatalogMenuController> catalogMenuControllerProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public LiveCatalogBrowseSpec_Factory_Factory(
      Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.catalogMenuControllerProvider = catalogMenuControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public LiveCatalogBrowseSpec.Factory get() {
    return new LiveCatalogBrowseSpec.Factory(catalogMenuControllerProvider.get(),
        storeConfigurationProvider.get());
  }

  public static LiveCatalogBrowseSpec_Factory_Factory create(
      Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new LiveCatalogBrowseSpec_Factory_Factory(catalogMenuControllerProvider,
        storeConfigurationProvider);
  }
}
