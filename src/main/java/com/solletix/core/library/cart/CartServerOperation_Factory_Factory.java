package com.solletix.core.library.cart;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.room.Database;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CartServerOperation.Factory. The argument order in get matches that class's constructor: the API, the database, then the main-thread scheduler.
 */
public final class CartServerOperation_Factory_Factory implements Factory<CartServerOperation.Factory> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public CartServerOperation_Factory_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Database> databaseProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CartServerOperation.Factory get() {
    return new CartServerOperation.Factory(apiServiceProvider.get(), databaseProvider.get(), mainThreadProvider.get());
  }

  public static Factory<CartServerOperation.Factory> create(Provider<ApiService> apiServiceProvider,
      Provider<Database> databaseProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new CartServerOperation_Factory_Factory(apiServiceProvider, databaseProvider, mainThreadProvider);
  }
}
