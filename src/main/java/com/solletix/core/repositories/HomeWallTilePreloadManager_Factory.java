/*
 * Builds HomeWallTilePreloadManager instances for Dagger from five providers: the category,
 * lookbook, product selection and product repositories, plus a detailed-product datasource
 * factory. The providers are stored at construction and resolved only inside get(), so no
 * dependency is looked up until an instance is requested. Each get() call constructs a new
 * manager, though whether its dependencies are shared between managers depends on how each
 * provider is scoped.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWallTilePreloadManager_Factory implements Factory<HomeWallTilePreloadManager> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<LookbookRepository> lookbookRepositoryProvider;

  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

  public HomeWallTilePreloadManager_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LookbookRepository> lookbookRepositoryProvider,
      Provider<ProductSelectionRepository> productSelectionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.lookbookRepositoryProvider = lookbookRepositoryProvider;
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.detailedProductDatasourceFactoryProvider = detailedProductDatasourceFactoryProvider;
  }

  @Override
  public HomeWallTilePreloadManager get() {
    // Arguments go in the constructor's parameter order, with one get() per provider per call, so
    // a provider that returns fresh objects gives every manager its own dependencies.
    return new HomeWallTilePreloadManager(
        categoryRepositoryProvider.get(),
        lookbookRepositoryProvider.get(),
        productSelectionRepositoryProvider.get(),
        productRepositoryProvider.get(),
        detailedProductDatasourceFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor, returning the factory typed as the
   * Factory interface.
   */
  public static Factory<HomeWallTilePreloadManager> create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LookbookRepository> lookbookRepositoryProvider,
      Provider<ProductSelectionRepository> productSelectionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider) {
    return new HomeWallTilePreloadManager_Factory(
        categoryRepositoryProvider,
        lookbookRepositoryProvider,
        productSelectionRepositoryProvider,
        productRepositoryProvider,
        detailedProductDatasourceFactoryProvider);
  }
}
