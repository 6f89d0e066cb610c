package com.solletix.core.library.datasources;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.util.SystemUtilProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new VouchersDatasource on every get() call; the component scopes it where it binds it. */
public final class VouchersDatasource_Factory implements Factory<VouchersDatasource> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SystemUtilProvider> systemUtilProviderProvider;

  public VouchersDatasource_Factory(Provider<ApiService> apiServiceProvider, Provider<SystemUtilProvider> systemUtilProviderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.systemUtilProviderProvider = systemUtilProviderProvider;
  }

  @Override
  public VouchersDatasource get() {
    return new VouchersDatasource(apiServiceProvider.get(), systemUtilProviderProvider.get());
  }

  public static VouchersDatasource_Factory create(Provider<ApiService> apiServiceProvider, Provider<SystemUtilProvider> systemUtilProviderProvider) {
    return new VouchersDatasource_Factory(apiServiceProvider, systemUtilProviderProvider);
  }
}
