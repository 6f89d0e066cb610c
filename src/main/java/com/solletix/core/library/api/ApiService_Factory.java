package com.solletix.core.library.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ApiService from the global scope and the two scope factories.
 */
public final class ApiService_Factory implements Factory<ApiService> {
  private final Provider<GlobalScope> globalScopeProvider;

  private final Provider<StorefrontScope.Factory> storefrontScopeFactoryProvider;

  private final Provider<SessionScope.Factory> sessionScopeFactoryProvider;

  public ApiService_Factory(
      Provider<GlobalScope> globalScopeProvider,
      Provider<StorefrontScope.Factory> storefrontScopeFactoryProvider,
      Provider<SessionScope.Factory> sessionScopeFactoryProvider) {
    this.globalScopeProvider = globalScopeProvider;
    this.storefrontScopeFactoryProvider = storefrontScopeFactoryProvider;
    this.sessionScopeFactoryProvider = sessionScopeFactoryProvider;
  }

  @Override
  public ApiService get() {
    return new ApiService(globalScopeProvider.get(), storefrontScopeFactoryProvider.get(),
        sessionScopeFactoryProvider.get());
  }

  public static Factory<ApiService> create(
      Provider<GlobalScope> globalScopeProvider,
      Provider<StorefrontScope.Factory> storefrontScopeFactoryProvider,
      Provider<SessionScope.Factory> sessionScopeFactoryProvider) {
    return new ApiService_Factory(globalScopeProvider, storefrontScopeFactoryProvider, sessionScopeFactoryProvider);
  }
}
