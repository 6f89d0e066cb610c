package com.solletix.core.viewmodels.orders;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.repositories.ProductRepository;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for OrderHistoryDetailViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class OrderHistoryDetailViewModel_Dependencies_Factory implements Factory<OrderHistoryDetailViewModel.Dependencies> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CountriesApiController> countriesApiControllerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public OrderHistoryDetailViewModel_Dependencies_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.countriesApiControllerProvider = countriesApiControllerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public OrderHistoryDetailViewModel.Dependencies get() {
    return new OrderHistoryDetailViewModel.Dependencies(contextProvider.get(), resourcesProvider.get(), orderRepositoryProvider.get(), productRepositoryProvider.get(), imageServiceProvider.get(), storefrontApiControllerProvider.get(), storeConfigurationProvider.get(), accountManagerProvider.get(), countriesApiControllerProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static OrderHistoryDetailViewModel_Dependencies_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new OrderHistoryDetailViewModel_Dependencies_Factory(contextProvider, resourcesProvider, orderRepositoryProvider, productRepositoryProvider, imageServiceProvider, storefrontApiControllerProvider, storeConfigurationProvider, accountManagerProvider, countriesApiControllerProvider, mainThreadSchedulerProvider);
  }
}
