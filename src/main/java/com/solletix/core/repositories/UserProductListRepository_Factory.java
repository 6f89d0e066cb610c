package com.solletix.core.repositories;

import com.solletix.core.library.room.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new UserProductListRepository on every get() call; the component scopes it where it binds it. */
public final class UserProductListRepository_Factory implements Factory<UserProductListRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public UserProductListRepository_Factory(Provider<Database> databaseProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public UserProductListRepository get() {
    return new UserProductListRepository(databaseProvider.get(), productRepositoryProvider.get());
  }

  public static UserProductListRepository_Factory create(Provider<Database> databaseProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new UserProductListRepository_Factory(databaseProvider, productRepositoryProvider);
  }
}
