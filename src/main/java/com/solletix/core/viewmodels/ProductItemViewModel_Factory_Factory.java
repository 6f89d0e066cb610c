package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.repositories.UserProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProductItemViewModel.Factory for Dagger from nine providers, one per argument of that
 * Factory's constructor. create() and the constructor only store the providers and resolve
 * nothing. Every get() then builds a new Factory, calling each provider's get() once, in
 * constructor argument order.
 */
public final class ProductItemViewModel_Factory_Factory implements Factory<ProductItemViewModel.Factory> {
  private final Provider<StoreConfiguration> configurationProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserWishListDataController> userWishListDataControllerProvider;

  public ProductItemViewModel_Factory_Factory(
      Provider<StoreConfiguration> configurationProvider,
      Provider<ImageService> imageServiceProvider, Provider<Resources> resourcesProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserWishListDataController> userWishListDataControllerProvider) {
    this.configurationProvider = configurationProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.productInfoViewModelFactoryProvider = productInfoViewModelFactoryProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userWishListDataControllerProvider = userWishListDataControllerProvider;
  }

  /**
   * Nothing is cached between calls, so each injection site gets its own Factory. Each dependency
   * is scoped however its provider decides: a singleton provider hands back the same object and an
   * unscoped one a new object. The argument order must match the Factory constructor's parameter
   * order exactly. Where two parameters share a type, swapping them would still compile but wire
   * the wrong objects.
   */
  @Override
  public ProductItemViewModel.Factory get() {
    return new ProductItemViewModel.Factory(configurationProvider.get(), imageServiceProvider.get(), resourcesProvider.get(), productInfoViewModelFactoryProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), contextProvider.get(), analyticsTrackerProvider.get(), userWishListDataControllerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Dagger Factory interface
   * type, so callers depend only on get().
   */
  public static Factory<ProductItemViewModel.Factory> create(
      Provider<StoreConfiguration> configurationProvider,
      Provider<ImageService> imageServiceProvider, Provider<Resources> resourcesProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserWishListDataController> userWishListDataControllerProvider) {
    return new ProductItemViewModel_Factory_Factory(configurationProvider, imageServiceProvider, resourcesProvider, productInfoViewModelFactoryProvider, userProductListRepositoryProvider, storefrontApiControllerProvider, contextProvider, analyticsTrackerProvider, userWishListDataControllerProvider);
  }
}
