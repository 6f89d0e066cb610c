/*
 * Builds the OkHttpClient by handing developer preferences, UI test preferences, the store
 * configuration, resources and an ApiInterceptorProvider to ApplicationModule.provideHttpClient.
 * The five providers are held unresolved; get() resolves them left to right in that order, calls
 * the module and turns a null client into a NullPointerException with the message shown. create()
 * is a static route to the constructor, and the static proxy method calls the module directly with
 * values the caller already has.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.ApiInterceptorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<UiTestPreferences> uiTestPreferencesProvider;

  private final Provider<StoreConfiguration> configurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ApiInterceptorProvider> interceptorsProvider;

  public ApplicationModule_ProvideHttpClientFactory(ApplicationModule module,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<UiTestPreferences> uiTestPreferencesProvider,
      Provider<StoreConfiguration> configurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ApiInterceptorProvider> interceptorsProvider) {
    this.module = module;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.uiTestPreferencesProvider = uiTestPreferencesProvider;
    this.configurationProvider = configurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached: each call resolves all five providers and calls provideHttpClient again,
    // so any reuse of a single client comes from how this factory is scoped by its callers.
    return Preconditions.checkNotNull(module.provideHttpClient(developerPreferencesProvider.get(), uiTestPreferencesProvider.get(), configurationProvider.get(), resourcesProvider.get(), interceptorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApplicationModule module,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<UiTestPreferences> uiTestPreferencesProvider,
      Provider<StoreConfiguration> configurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ApiInterceptorProvider> interceptorsProvider) {
    return new ApplicationModule_ProvideHttpClientFactory(module, developerPreferencesProvider, uiTestPreferencesProvider, configurationProvider, resourcesProvider, interceptorsProvider);
  }

  /**
   * Skips Preconditions.checkNotNull, so a null client from the module is returned unchanged to
   * the caller.
   */
  public static OkHttpClient proxyProvideHttpClient(ApplicationModule instance,
      DeveloperPreferences developerPreferences, UiTestPreferences uiTestPreferences,
      StoreConfiguration configuration, Resources resources, ApiInterceptorProvider interceptors) {
    return instance.provideHttpClient(developerPreferences, uiTestPreferences, configuration, resources, interceptors);
  }
}
