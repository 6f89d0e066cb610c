package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.UserProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new HorizontalProductListViewModel on every get; scoping is decided by whoever
 * wraps this factory.
 */
public final class HorizontalProductListViewModel_Factory implements Factory<HorizontalProductListViewModel> {
  private final Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider;

  private final Provider<ProductCardItemViewModel.Factory> productCardItemViewModelFactoryProvider;

  private final Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HorizontalProductListViewModel_Factory(Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider,
      Provider<ProductCardItemViewModel.Factory> productCardItemViewModelFactoryProvider,
      Provider<ProductDatasourceFactory> productDatasourceFactoryProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.productItemViewModelFactoryProvider = productItemViewModelFactoryProvider;
    this.productCardItemViewModelFactoryProvider = productCardItemViewModelFactoryProvider;
    this.productDatasourceFactoryProvider = productDatasourceFactoryProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public HorizontalProductListViewModel get() {
    return new HorizontalProductListViewModel(productItemViewModelFactoryProvider.get(), productCardItemViewModelFactoryProvider.get(), productDatasourceFactoryProvider.get(), userProductListRepositoryProvider.get(), resourcesProvider.get(), analyticsTrackerProvider.get());
  }

  public static HorizontalProductListViewModel_Factory create(Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider,
      Provider<ProductCardItemViewModel.Factory> productCardItemViewModelFactoryProvider,
      Provider<ProductDatasourceFactory> productDatasourceFactoryProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HorizontalProductListViewModel_Factory(productItemViewModelFactoryProvider, productCardItemViewModelFactoryProvider, productDatasourceFactoryProvider, userProductListRepositoryProvider, resourcesProvider, analyticsTrackerProvider);
  }
}
