package com.solletix.core.library.webviewadvancedextensions;

import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.repositories.ProductRepository;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesAdvancedExtension_Dependencies_Factory implements Factory<FavoritesAdvancedExtension.Dependencies> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<DefaultUserWishListDataController> wishListDataControllerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public FavoritesAdvancedExtension_Dependencies_Factory(Provider<ProductRepository> productRepositoryProvider, Provider<DefaultUserWishListDataController> wishListDataControllerProvider, Provider<Scheduler> mainThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.wishListDataControllerProvider = wishListDataControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public FavoritesAdvancedExtension.Dependencies get() {
    return newInstance(productRepositoryProvider.get(), wishListDataControllerProvider.get(), mainThreadProvider.get());
  }

  public static FavoritesAdvancedExtension_Dependencies_Factory create(Provider<ProductRepository> productRepositoryProvider, Provider<DefaultUserWishListDataController> wishListDataControllerProvider, Provider<Scheduler> mainThreadProvider) {
    return new FavoritesAdvancedExtension_Dependencies_Factory(productRepositoryProvider, wishListDataControllerProvider, mainThreadProvider);
  }

  public static FavoritesAdvancedExtension.Dependencies newInstance(ProductRepository productRepository, DefaultUserWishListDataController wishListDataController, Scheduler mainThread) {
    return new FavoritesAdvancedExtension.Dependencies(productRepository, wishListDataController, mainThread);
  }
}
