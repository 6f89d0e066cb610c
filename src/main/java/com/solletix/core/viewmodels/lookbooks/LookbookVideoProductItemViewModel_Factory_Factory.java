package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.viewmodels.ProductInfoViewModel;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for LookbookVideoProductItemViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class LookbookVideoProductItemViewModel_Factory_Factory implements Factory<LookbookVideoProductItemViewModel.Factory> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider;

  private final Provider<UserWishListDataController> userWishListDataControllerProvider;

  public LookbookVideoProductItemViewModel_Factory_Factory(Provider<ImageService> imageServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<UserWishListDataController> userWishListDataControllerProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.productInfoViewModelFactoryProvider = productInfoViewModelFactoryProvider;
    this.userWishListDataControllerProvider = userWishListDataControllerProvider;
  }

  @Override
  public LookbookVideoProductItemViewModel.Factory get() {
    return new LookbookVideoProductItemViewModel.Factory(imageServiceProvider.get(), resourcesProvider.get(), contextProvider.get(), storefrontApiControllerProvider.get(), mainThreadSchedulerProvider.get(), productInfoViewModelFactoryProvider.get(), userWishListDataControllerProvider.get());
  }

  public static LookbookVideoProductItemViewModel_Factory_Factory create(Provider<ImageService> imageServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<UserWishListDataController> userWishListDataControllerProvider) {
    return new LookbookVideoProductItemViewModel_Factory_Factory(imageServiceProvider, resourcesProvider, contextProvider, storefrontApiControllerProvider, mainThreadSchedulerProvider, productInfoViewModelFactoryProvider, userWishListDataControllerProvider);
  }
}
