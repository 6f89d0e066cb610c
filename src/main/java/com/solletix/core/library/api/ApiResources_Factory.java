package com.solletix.core.library.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ApiResources from the URL builder and the endpoints.
 */
public final class ApiResources_Factory implements Factory<ApiResources> {
  private final Provider<ApiUrlBuilder> urlBuilderProvider;

  private final Provider<Endpoints> endpointsProvider;

  public ApiResources_Factory(
      Provider<ApiUrlBuilder> urlBuilderProvider,
      Provider<Endpoints> endpointsProvider) {
    this.urlBuilderProvider = urlBuilderProvider;
    this.endpointsProvider = endpointsProvider;
  }

  @Override
  public ApiResources get() {
    return new ApiResources(urlBuilderProvider.get(), endpointsProvider.get());
  }

  public static Factory<ApiResources> create(
      Provider<ApiUrlBuilder> urlBuilderProvider,
      Provider<Endpoints> endpointsProvider) {
    return new ApiResources_Factory(urlBuilderProvider, endpointsProvider);
  }
}
