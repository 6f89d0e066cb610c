package com.solletix.core.viewmodels.orders;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.OrderRepository;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for OrderHistoryOverviewViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class OrderHistoryOverviewViewModel_Dependencies_Factory implements Factory<OrderHistoryOverviewViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public OrderHistoryOverviewViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public OrderHistoryOverviewViewModel.Dependencies get() {
    return new OrderHistoryOverviewViewModel.Dependencies(resourcesProvider.get(), contextProvider.get(), orderRepositoryProvider.get(), imageServiceProvider.get(), storefrontApiControllerProvider.get(), storeConfigurationProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static OrderHistoryOverviewViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new OrderHistoryOverviewViewModel_Dependencies_Factory(resourcesProvider, contextProvider, orderRepositoryProvider, imageServiceProvider, storefrontApiControllerProvider, storeConfigurationProvider, mainThreadSchedulerProvider);
  }
}
