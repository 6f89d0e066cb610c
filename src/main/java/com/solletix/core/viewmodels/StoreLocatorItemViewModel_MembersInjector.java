/*
 * Injects five dependencies into an existing StoreLocatorItemViewModel by writing its fields
 * directly: the theming engine, image service, store theme, resources and Android Context. The
 * instance is made elsewhere and passed in; injectMembers resolves each provider once and hands
 * the value to the matching static inject method. Those static methods can also be called one at a
 * time. They need the view model's fields to be visible from this package, so making those fields
 * private would break injection.
 */
package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreLocatorItemViewModel_MembersInjector implements MembersInjector<StoreLocatorItemViewModel> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  public StoreLocatorItemViewModel_MembersInjector(
      Provider<ThemingEngine> themingEngineProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface; the providers are kept, not
   * resolved, until injectMembers runs.
   */
  public static MembersInjector<StoreLocatorItemViewModel> create(
      Provider<ThemingEngine> themingEngineProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider) {
    return new StoreLocatorItemViewModel_MembersInjector(
        themingEngineProvider,
        imageServiceProvider,
        storeThemeProvider,
        resourcesProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(StoreLocatorItemViewModel instance) {
    // Fields are set in a fixed order, theming engine first and context last; values are not
    // checked, so a provider that returns null leaves that field null.
    injectThemingEngine(instance, themingEngineProvider.get());
    injectImageService(instance, imageServiceProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each static injector is a plain field assignment with no checks, overwriting any value the
   * field already held.
   */
  public static void injectThemingEngine(
      StoreLocatorItemViewModel instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectImageService(
      StoreLocatorItemViewModel instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectStoreTheme(StoreLocatorItemViewModel instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectResources(StoreLocatorItemViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectContext(StoreLocatorItemViewModel instance, Context context) {
    instance.context = context;
  }
}
