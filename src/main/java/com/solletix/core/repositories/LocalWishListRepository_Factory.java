package com.solletix.core.repositories;


import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new LocalWishListRepository on every get() call; the component scopes it where it binds it. */
public final class LocalWishListRepository_Factory implements Factory<LocalWishListRepository> {
  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public LocalWishListRepository_Factory(Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public LocalWishListRepository get() {
    return new LocalWishListRepository(userProductListRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static LocalWishListRepository_Factory create(Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new LocalWishListRepository_Factory(userProductListRepositoryProvider, productRepositoryProvider);
  }
}
