package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.ProductDatasourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ProductListFragmentViewModel on every get; scoping is decided by whoever
 * wraps this factory.
 */
public final class ProductListFragmentViewModel_Factory implements Factory<ProductListFragmentViewModel> {
  private final Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider;

  private final Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CategoryRecommendationsListViewModel.Factory> categoryRecommendationsListViewModelFactoryProvider;

  public ProductListFragmentViewModel_Factory(Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider,
      Provider<ProductDatasourceFactory> productDatasourceFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CategoryRecommendationsListViewModel.Factory> categoryRecommendationsListViewModelFactoryProvider) {
    this.productItemViewModelFactoryProvider = productItemViewModelFactoryProvider;
    this.productDatasourceFactoryProvider = productDatasourceFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.categoryRecommendationsListViewModelFactoryProvider = categoryRecommendationsListViewModelFactoryProvider;
  }

  @Override
  public ProductListFragmentViewModel get() {
    return new ProductListFragmentViewModel(productItemViewModelFactoryProvider.get(), productDatasourceFactoryProvider.get(), analyticsTrackerProvider.get(), categoryRecommendationsListViewModelFactoryProvider.get());
  }

  public static ProductListFragmentViewModel_Factory create(Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider,
      Provider<ProductDatasourceFactory> productDatasourceFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CategoryRecommendationsListViewModel.Factory> categoryRecommendationsListViewModelFactoryProvider) {
    return new ProductListFragmentViewModel_Factory(productItemViewModelFactoryProvider, productDatasourceFactoryProvider, analyticsTrackerProvider, categoryRecommendationsListViewModelFactoryProvider);
  }
}
