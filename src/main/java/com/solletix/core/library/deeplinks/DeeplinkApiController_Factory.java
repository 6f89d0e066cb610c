package com.solletix.core.library.deeplinks;

import com.solletix.core.library.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DeeplinkApiController on every get() call.
 */
public final class DeeplinkApiController_Factory implements Factory<DeeplinkApiController> {
  private final Provider<ApiService> apiServiceProvider;

  public DeeplinkApiController_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeeplinkApiController get() {
    return new DeeplinkApiController(apiServiceProvider.get());
  }

  public static DeeplinkApiController_Factory create(Provider<ApiService> apiServiceProvider) {
    return new DeeplinkApiController_Factory(apiServiceProvider);
  }
}
