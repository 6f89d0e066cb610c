package com.solletix.core.repositories;


import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new LocationRepository on every get() call; the component scopes it where it binds it. */
public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<IStoreRepository> storeRepositoryProvider;

  private final Provider<StoreStockRepository> storeStockRepositoryProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  public LocationRepository_Factory(Provider<IStoreRepository> storeRepositoryProvider, Provider<StoreStockRepository> storeStockRepositoryProvider, Provider<LocationProvider> locationProviderProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeStockRepositoryProvider = storeStockRepositoryProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  @Override
  public LocationRepository get() {
    return new LocationRepository(storeRepositoryProvider.get(), storeStockRepositoryProvider.get(), locationProviderProvider.get());
  }

  public static LocationRepository_Factory create(Provider<IStoreRepository> storeRepositoryProvider, Provider<StoreStockRepository> storeStockRepositoryProvider, Provider<LocationProvider> locationProviderProvider) {
    return new LocationRepository_Factory(storeRepositoryProvider, storeStockRepositoryProvider, locationProviderProvider);
  }
}
