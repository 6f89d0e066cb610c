package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.repositories.StoreRepository;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StoreDetailViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class StoreDetailViewModel_Dependencies_Factory implements Factory<StoreDetailViewModel.Dependencies> {
  private final Provider<Context> contextProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public StoreDetailViewModel_Dependencies_Factory(Provider<Context> contextProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public StoreDetailViewModel.Dependencies get() {
    return new StoreDetailViewModel.Dependencies(contextProvider.get(), storeRepositoryProvider.get(), storeConfigurationProvider.get(), imageServiceProvider.get(), resourcesProvider.get(), storeThemeProvider.get(), themingEngineProvider.get(), crashReporterProvider.get());
  }

  public static StoreDetailViewModel_Dependencies_Factory create(Provider<Context> contextProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new StoreDetailViewModel_Dependencies_Factory(contextProvider, storeRepositoryProvider, storeConfigurationProvider, imageServiceProvider, resourcesProvider, storeThemeProvider, themingEngineProvider, crashReporterProvider);
  }
}
