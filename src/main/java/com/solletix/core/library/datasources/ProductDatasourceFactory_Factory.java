package com.solletix.core.library.datasources;

import com.solletix.core.repositories.ProductSelectionRepository;

import dagger.internal.Factory;

import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.UserProductListRepository;
import javax.inject.Provider;

/** Dagger factory that builds a new ProductDatasourceFactory on every get() call. */
public final class ProductDatasourceFactory_Factory implements Factory<ProductDatasourceFactory> {
  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  private final Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductDatasourceFactory_Factory(Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.detailedProductDatasourceFactoryProvider = detailedProductDatasourceFactoryProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
  }

  @Override
  public ProductDatasourceFactory get() {
    return new ProductDatasourceFactory(productSelectionRepositoryProvider.get(), detailedProductDatasourceFactoryProvider.get(), userProductListRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static ProductDatasourceFactory_Factory create(Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new ProductDatasourceFactory_Factory(productSelectionRepositoryProvider, detailedProductDatasourceFactoryProvider, userProductListRepositoryProvider, productRepositoryProvider);
  }
}
