/*
 * Assigns seven collaborators into the fields of a StoreListItemViewModel through Dagger's
 * MembersInjector contract. The injector holds one Provider per collaborator. injectMembers asks
 * each provider for a value and passes it to a matching static setter, which writes the view
 * model's field directly. Code that already holds the values can call those static setters on
 * their own, with no providers.
 */
package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each call to injectMembers calls get() on every provider exactly once. Whether the view model
 * gets a shared or a fresh object for a field depends on how that provider was bound, not on this
 * class.
 */
public final class StoreListItemViewModel_MembersInjector implements MembersInjector<StoreListItemViewModel> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<SystemFontScale> fontScaleProvider;

  /**
   * Providers are stored without checks, so a null provider only fails later, when injectMembers
   * calls get() on it.
   */
  public StoreListItemViewModel_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<ImageService> imageServiceProvider, Provider<StoreTheme> storeThemeProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<StoreListItemViewModel> create(
      Provider<ThemingEngine> themingEngineProvider, Provider<ImageService> imageServiceProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider, Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    return new StoreListItemViewModel_MembersInjector(themingEngineProvider, imageServiceProvider, storeThemeProvider, resourcesProvider, contextProvider, storeConfigurationProvider, fontScaleProvider);
  }

  @Override
  public void injectMembers(StoreListItemViewModel instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectImageService(instance, imageServiceProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectContext(instance, contextProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectFontScale(instance, fontScaleProvider.get());
  }

  /**
   * Each static setter writes straight to a field, so that field must stay visible to this
   * package. A null argument is stored as given.
   */
  public static void injectThemingEngine(StoreListItemViewModel instance,
      ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectImageService(StoreListItemViewModel instance,
      ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectStoreTheme(StoreListItemViewModel instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectResources(StoreListItemViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectContext(StoreListItemViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectStoreConfiguration(StoreListItemViewModel instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectFontScale(StoreListItemViewModel instance, SystemFontScale fontScale) {
    instance.fontScale = fontScale;
  }
}
