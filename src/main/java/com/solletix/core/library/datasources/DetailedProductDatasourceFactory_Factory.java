package com.solletix.core.library.datasources;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.repositories.RelatedProductsRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger factory that builds a new DetailedProductDatasourceFactory on every get() call. */
public final class DetailedProductDatasourceFactory_Factory implements Factory<DetailedProductDatasourceFactory> {
  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;
  private final Provider<ProductRepository> productRepositoryProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;
  private final Provider<UserProductListRepository> userProductListRepositoryProvider;
  private final Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;
  private final Provider<UserWishListDataController> userWishListDataControllerProvider;

  public DetailedProductDatasourceFactory_Factory(Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<RelatedProductsRepository> relatedProductsRepositoryProvider, Provider<UserWishListDataController> userWishListDataControllerProvider) {
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.relatedProductsRepositoryProvider = relatedProductsRepositoryProvider;
    this.userWishListDataControllerProvider = userWishListDataControllerProvider;
  }

  @Override
  public DetailedProductDatasourceFactory get() {
    return new DetailedProductDatasourceFactory(productSelectionRepositoryProvider.get(), productRepositoryProvider.get(), crashReporterProvider.get(), cartCoordinatorFactoryProvider.get(), userProductListRepositoryProvider.get(), relatedProductsRepositoryProvider.get(), userWishListDataControllerProvider.get());
  }

  public static DetailedProductDatasourceFactory_Factory create(Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<RelatedProductsRepository> relatedProductsRepositoryProvider, Provider<UserWishListDataController> userWishListDataControllerProvider) {
    return new DetailedProductDatasourceFactory_Factory(productSelectionRepositoryProvider, productRepositoryProvider, crashReporterProvider, cartCoordinatorFactoryProvider, userProductListRepositoryProvider, relatedProductsRepositoryProvider, userWishListDataControllerProvider);
  }
}
