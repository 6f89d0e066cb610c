package com.solletix.core.viewmodels.navigation;

import android.content.Context;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.LocationProvider;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped StoreLocatorViewModel.Dependencies on every get() call.
 */
public final class StoreLocatorViewModel_Dependencies_Factory implements Factory<StoreLocatorViewModel.Dependencies> {
  private final Provider<Context> contextProvider;
  private final Provider<StoreSearchViewModel.Dependencies> storeSearchDependenciesProvider;
  private final Provider<IStoreRepository> storeRepositoryProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<StoreTheme> storeThemeProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<LocationProvider> locationProviderProvider;

  public StoreLocatorViewModel_Dependencies_Factory(Provider<Context> contextProvider,
      Provider<StoreSearchViewModel.Dependencies> storeSearchDependenciesProvider,
      Provider<IStoreRepository> storeRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<LocationProvider> locationProviderProvider) {
    this.contextProvider = contextProvider;
    this.storeSearchDependenciesProvider = storeSearchDependenciesProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  @Override
  public StoreLocatorViewModel.Dependencies get() {
    return new StoreLocatorViewModel.Dependencies(contextProvider.get(), storeSearchDependenciesProvider.get(), storeRepositoryProvider.get(), storeConfigurationProvider.get(), storefrontApiControllerProvider.get(), preferencesProvider.get(), resourcesProvider.get(), storeThemeProvider.get(), crashReporterProvider.get(), locationProviderProvider.get());
  }

  public static Factory<StoreLocatorViewModel.Dependencies> create(Provider<Context> contextProvider,
      Provider<StoreSearchViewModel.Dependencies> storeSearchDependenciesProvider,
      Provider<IStoreRepository> storeRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<LocationProvider> locationProviderProvider) {
    return new StoreLocatorViewModel_Dependencies_Factory(contextProvider, storeSearchDependenciesProvider, storeRepositoryProvider, storeConfigurationProvider, storefrontApiControllerProvider, preferencesProvider, resourcesProvider, storeThemeProvider, crashReporterProvider, locationProviderProvider);
  }
}
