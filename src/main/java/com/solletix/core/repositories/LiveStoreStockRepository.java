package com.solletix.core.repositories;

import com.google.gson.reflect.TypeToken;
import com.solletix.core.jsonmodels.Store_availability;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.StoreParser;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.storelocator.StoreAvailability;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

/** The store stock asked live from the API. */
public class LiveStoreStockRepository implements StoreStockRepository {

  private final DataCore dataCore;
  private final ApiService apiService;

  @Inject
  public LiveStoreStockRepository(
      DataCore dataCore,
      ApiService apiService) {
    this.dataCore = dataCore;
    this.apiService = apiService;
  }

  @Override
  public Observable<List<StoreAvailability>> getStoreAvailability(StoreAvailabilityRequestParams params) {
    return apiService.storefront.getStoreAvailabilityForProduct(params)
        .map(body -> new StoreParser().parseStoreAvailabilityList(dataCore, "store_availability/" + params.getProductId(),
            GsonUtils.getGson().<List<Store_availability>>fromJson(body.get("store_availabilities"),
                new TypeToken<List<Store_availability>>() { }.getType())));
  }
}
