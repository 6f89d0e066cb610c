package com.solletix.core.models.cart;

import com.solletix.core.library.room.Database;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProductCartItem.Factory. The argument order in get matches that class's constructor.
 */
public final class ProductCartItem_Factory_Factory implements Factory<ProductCartItem.Factory> {
  private final Provider<Database> dbProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductConfiguratorFactory> configuratorFactoryProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public ProductCartItem_Factory_Factory(Provider<Database> dbProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductConfiguratorFactory> configuratorFactoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.dbProvider = dbProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.configuratorFactoryProvider = configuratorFactoryProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public ProductCartItem.Factory get() {
    return new ProductCartItem.Factory(dbProvider.get(), productRepositoryProvider.get(), configuratorFactoryProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static Factory<ProductCartItem.Factory> create(Provider<Database> dbProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductConfiguratorFactory> configuratorFactoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new ProductCartItem_Factory_Factory(dbProvider, productRepositoryProvider, configuratorFactoryProvider, mainThreadSchedulerProvider);
  }
}
