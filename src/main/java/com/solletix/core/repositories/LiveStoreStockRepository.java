package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;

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
}
