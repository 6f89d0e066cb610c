package com.solletix.core.repositories;

import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new LinkedResourcePreloadingManager on every get() call; the component scopes it where it binds it. */
public final class LinkedResourcePreloadingManager_Factory implements Factory<LinkedResourcePreloadingManager> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<LookbookRepository> lookbookRepositoryProvider;

  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

  private final Provider<BrandStoryRepository> brandStoryRepositoryProvider;

  public LinkedResourcePreloadingManager_Factory(Provider<CategoryRepository> categoryRepositoryProvider, Provider<LookbookRepository> lookbookRepositoryProvider, Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider, Provider<BrandStoryRepository> brandStoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.lookbookRepositoryProvider = lookbookRepositoryProvider;
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.detailedProductDatasourceFactoryProvider = detailedProductDatasourceFactoryProvider;
    this.brandStoryRepositoryProvider = brandStoryRepositoryProvider;
  }

  @Override
  public LinkedResourcePreloadingManager get() {
    return new LinkedResourcePreloadingManager(categoryRepositoryProvider.get(), lookbookRepositoryProvider.get(), productSelectionRepositoryProvider.get(), productRepositoryProvider.get(), detailedProductDatasourceFactoryProvider.get(), brandStoryRepositoryProvider.get());
  }

  public static LinkedResourcePreloadingManager_Factory create(Provider<CategoryRepository> categoryRepositoryProvider, Provider<LookbookRepository> lookbookRepositoryProvider, Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider, Provider<BrandStoryRepository> brandStoryRepositoryProvider) {
    return new LinkedResourcePreloadingManager_Factory(categoryRepositoryProvider, lookbookRepositoryProvider, productSelectionRepositoryProvider, productRepositoryProvider, detailedProductDatasourceFactoryProvider, brandStoryRepositoryProvider);
  }
}
