package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.UserProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ProductDetailViewModel on every get; scoping is decided by whoever
 * wraps this factory.
 */
public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ProductDetailItemViewModel.Factory> productDetailItemViewModelFactoryProvider;

  private final Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider;

  private final Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  public ProductDetailViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<ProductDetailItemViewModel.Factory> productDetailItemViewModelFactoryProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.productDetailItemViewModelFactoryProvider = productDetailItemViewModelFactoryProvider;
    this.productInfoViewModelFactoryProvider = productInfoViewModelFactoryProvider;
    this.detailedProductDatasourceFactoryProvider = detailedProductDatasourceFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    return new ProductDetailViewModel(resourcesProvider.get(), productDetailItemViewModelFactoryProvider.get(), productInfoViewModelFactoryProvider.get(), detailedProductDatasourceFactoryProvider.get(), analyticsTrackerProvider.get(), userProductListRepositoryProvider.get());
  }

  public static ProductDetailViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<ProductDetailItemViewModel.Factory> productDetailItemViewModelFactoryProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider) {
    return new ProductDetailViewModel_Factory(resourcesProvider, productDetailItemViewModelFactoryProvider, productInfoViewModelFactoryProvider, detailedProductDatasourceFactoryProvider, analyticsTrackerProvider, userProductListRepositoryProvider);
  }
}
