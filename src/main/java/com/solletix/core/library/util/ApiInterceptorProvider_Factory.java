package com.solletix.core.library.util;

import com.solletix.core.library.preferences.Preferences;
import java.util.UUID;
import java.util.concurrent.Callable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ApiInterceptorProvider on every get() call.
 */
public final class ApiInterceptorProvider_Factory implements Factory<ApiInterceptorProvider> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Callable<UUID>> uuidProviderProvider;

  public ApiInterceptorProvider_Factory(Provider<Preferences> preferencesProvider, Provider<Callable<UUID>> uuidProviderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.uuidProviderProvider = uuidProviderProvider;
  }

  @Override
  public ApiInterceptorProvider get() {
    return new ApiInterceptorProvider(preferencesProvider.get(), uuidProviderProvider.get());
  }

  public static Factory<ApiInterceptorProvider> create(Provider<Preferences> preferencesProvider, Provider<Callable<UUID>> uuidProviderProvider) {
    return new ApiInterceptorProvider_Factory(preferencesProvider, uuidProviderProvider);
  }
}
