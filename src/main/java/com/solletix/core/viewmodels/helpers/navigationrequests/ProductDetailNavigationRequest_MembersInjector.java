package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the product detail request's datasourceFactory field.
 */
public final class ProductDetailNavigationRequest_MembersInjector implements MembersInjector<ProductDetailNavigationRequest> {
  private final Provider<DetailedProductDatasourceFactory> datasourceFactoryProvider;

  public ProductDetailNavigationRequest_MembersInjector(Provider<DetailedProductDatasourceFactory> datasourceFactoryProvider) {
    this.datasourceFactoryProvider = datasourceFactoryProvider;
  }

  public static MembersInjector<ProductDetailNavigationRequest> create(Provider<DetailedProductDatasourceFactory> datasourceFactoryProvider) {
    return new ProductDetailNavigationRequest_MembersInjector(datasourceFactoryProvider);
  }

  @Override
  public void injectMembers(ProductDetailNavigationRequest instance) {
    injectDatasourceFactory(instance, datasourceFactoryProvider.get());
  }

  public static void injectDatasourceFactory(ProductDetailNavigationRequest instance, DetailedProductDatasourceFactory datasourceFactory) {
    instance.datasourceFactory = datasourceFactory;
  }
}
