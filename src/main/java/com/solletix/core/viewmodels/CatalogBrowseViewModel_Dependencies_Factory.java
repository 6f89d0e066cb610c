package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CatalogBrowseViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class CatalogBrowseViewModel_Dependencies_Factory implements Factory<CatalogBrowseViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<CatalogMenuController> catalogMenuControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<LiveCatalogBrowseSpec.Factory> liveCatalogBrowseSpecFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public CatalogBrowseViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LiveCatalogBrowseSpec.Factory> liveCatalogBrowseSpecFactoryProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.catalogMenuControllerProvider = catalogMenuControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.liveCatalogBrowseSpecFactoryProvider = liveCatalogBrowseSpecFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public CatalogBrowseViewModel.Dependencies get() {
    return new CatalogBrowseViewModel.Dependencies(resourcesProvider.get(), catalogMenuControllerProvider.get(), analyticsTrackerProvider.get(), liveCatalogBrowseSpecFactoryProvider.get(), storeThemeProvider.get(), storeConfigurationProvider.get());
  }

  public static CatalogBrowseViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider,
      Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LiveCatalogBrowseSpec.Factory> liveCatalogBrowseSpecFactoryProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new CatalogBrowseViewModel_Dependencies_Factory(resourcesProvider, catalogMenuControllerProvider, analyticsTrackerProvider, liveCatalogBrowseSpecFactoryProvider, storeThemeProvider, storeConfigurationProvider);
  }
}
