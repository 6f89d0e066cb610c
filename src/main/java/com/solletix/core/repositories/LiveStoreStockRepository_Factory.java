package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new LiveStoreStockRepository on every get() call; the component scopes it where it binds it. */
public final class LiveStoreStockRepository_Factory implements Factory<LiveStoreStockRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LiveStoreStockRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LiveStoreStockRepository get() {
    return new LiveStoreStockRepository(dataCoreProvider.get(), apiServiceProvider.get());
  }

  public static LiveStoreStockRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider) {
    return new LiveStoreStockRepository_Factory(dataCoreProvider, apiServiceProvider);
  }
}
