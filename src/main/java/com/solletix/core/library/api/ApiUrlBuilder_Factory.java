package com.solletix.core.library.api;

import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ApiUrlBuilder; the builder reads the store configuration's effective API
 * endpoint for every URL, so a changed developer or UI-test setting applies to the next request.
 */
public final class ApiUrlBuilder_Factory implements Factory<ApiUrlBuilder> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public ApiUrlBuilder_Factory(
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public ApiUrlBuilder get() {
    return new ApiUrlBuilder(storeConfigurationProvider.get()::getEffectiveApiEndpoint);
  }

  public static Factory<ApiUrlBuilder> create(
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ApiUrlBuilder_Factory(storeConfigurationProvider);
  }
}
