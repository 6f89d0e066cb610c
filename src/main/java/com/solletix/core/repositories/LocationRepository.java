package com.solletix.core.repositories;


import javax.inject.Inject;

/** Stores and store stock near the device, from the store and stock repositories and the location provider. */
public class LocationRepository implements ILocationRepository {

  private final IStoreRepository storeRepository;
  private final StoreStockRepository storeStockRepository;
  private final LocationProvider locationProvider;

  @Inject
  public LocationRepository(
      IStoreRepository storeRepository,
      StoreStockRepository storeStockRepository,
      LocationProvider locationProvider) {
    this.storeRepository = storeRepository;
    this.storeStockRepository = storeStockRepository;
    this.locationProvider = locationProvider;
  }
}
