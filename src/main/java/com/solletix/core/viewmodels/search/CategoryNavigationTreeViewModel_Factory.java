package com.solletix.core.viewmodels.search;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped CategoryNavigationTreeViewModel on every get() call.
 */
public final class CategoryNavigationTreeViewModel_Factory implements Factory<CategoryNavigationTreeViewModel> {
  private final Provider<CatalogMenuController> catalogMenuControllerProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<Resources> resourcesProvider;

  public CategoryNavigationTreeViewModel_Factory(Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider) {
    this.catalogMenuControllerProvider = catalogMenuControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CategoryNavigationTreeViewModel get() {
    return new CategoryNavigationTreeViewModel(catalogMenuControllerProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get());
  }

  public static Factory<CategoryNavigationTreeViewModel> create(Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider) {
    return new CategoryNavigationTreeViewModel_Factory(catalogMenuControllerProvider, analyticsTrackerProvider, resourcesProvider);
  }
}
