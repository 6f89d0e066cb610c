package com.solletix.core.repositories;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.StoreParser;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.storelocator.Store;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.navigation.StoreListViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/** The stores of the storefront, from the API, kept in the DataCore. */
public class StoreRepository implements IStoreRepository {

  private final DataCore dataCore;
  private final ApiService apiService;
  private final CrashReporter crashReporter;
  private final Scheduler mainThread;

  @Inject
  public StoreRepository(
      DataCore dataCore,
      ApiService apiService,
      CrashReporter crashReporter,
      @Named("mainThread") Scheduler mainThread) {
    this.dataCore = dataCore;
    this.apiService = apiService;
    this.crashReporter = crashReporter;
    this.mainThread = mainThread;
  }

  @Override
  public Observable<List<Store>> getStores(String address, @Nullable StoreListViewModel.NearbyStoreParams nearbyStoreParams) {
    String identifier = "stores/" + address + "/" + nearbyStoreParams;
    return apiService.storefront.getStores(address, nearbyStoreParams)
        .map(body -> new StoreParser().parseUniqueStores(dataCore, identifier,
            GsonUtils.getGson().<List<com.solletix.core.jsonmodels.Store>>fromJson(body.get("stores"),
                new TypeToken<List<com.solletix.core.jsonmodels.Store>>() { }.getType())))
        .doOnError(crashReporter::reportNonFatal)
        .observeOn(mainThread);
  }

  @Override
  public Observable<Store> getStore(String storeId) {
    Store loaded = dataCore.getEntity(new Store.Id(storeId));
    if (loaded != null) {
      return Observable.just(loaded);
    }
    return apiService.storefront.getStore(storeId)
        .map(json -> new StoreParser().parseUniqueStores(dataCore, "store/" + storeId, Collections.singletonList(json)).get(0))
        .doOnError(crashReporter::reportNonFatal)
        .observeOn(mainThread);
  }
}
