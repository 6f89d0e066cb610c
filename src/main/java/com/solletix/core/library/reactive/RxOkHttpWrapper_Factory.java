package com.solletix.core.library.reactive;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that builds a new RxOkHttpWrapper on every get() call around the client the
 * provider gives.
 */
public final class RxOkHttpWrapper_Factory implements Factory<RxOkHttpWrapper> {
  private final Provider<OkHttpClient> clientProvider;

  public RxOkHttpWrapper_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public RxOkHttpWrapper get() {
    return new RxOkHttpWrapper(clientProvider.get());
  }

  public static Factory<RxOkHttpWrapper> create(Provider<OkHttpClient> clientProvider) {
    return new RxOkHttpWrapper_Factory(clientProvider);
  }
}
