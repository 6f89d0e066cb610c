package com.solletix.core.library.stores;

import com.solletix.core.library.api.ApiService;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CountriesApiController; argument order follows its constructor.
 */
public final class CountriesApiController_Factory implements Factory<CountriesApiController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public CountriesApiController_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CountriesApiController get() {
    return new CountriesApiController(apiServiceProvider.get(), storefrontApiControllerProvider.get(), mainThreadProvider.get());
  }

  public static Factory<CountriesApiController> create(
      Provider<ApiService> apiServiceProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new CountriesApiController_Factory(apiServiceProvider, storefrontApiControllerProvider, mainThreadProvider);
  }
}
