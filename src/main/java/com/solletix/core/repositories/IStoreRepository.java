package com.solletix.core.repositories;

import androidx.annotation.Nullable;

import com.solletix.core.models.storelocator.Store;
import com.solletix.core.viewmodels.navigation.StoreListViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/** The store data the screens ask for, as the application module binds it. */
public interface IStoreRepository {

  /**
   * The stores matching an address (all stores for an empty one), or near a location when
   * {@code nearbyStoreParams} is given, in the API's order.
   */
  Observable<List<Store>> getStores(String address, @Nullable StoreListViewModel.NearbyStoreParams nearbyStoreParams);

  /** One store: the one already loaded, else from the API. */
  Observable<Store> getStore(String storeId);
}
