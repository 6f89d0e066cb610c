/*
 * Fills the injected fields of a StoreAvailabilityItemViewModel for Dagger. Eight providers are
 * stored at construction, and each injectMembers call takes one fresh get() from each. Seven of
 * the fields are assigned through the static methods of StoreListItemViewModel_MembersInjector, so
 * their assignment logic lives in that injector alone. Only bookmarkedStoresManager is set by this
 * class's own static method, and it is set last.
 */
package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.util.BookmarkedStoresManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreAvailabilityItemViewModel_MembersInjector implements MembersInjector<StoreAvailabilityItemViewModel> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<SystemFontScale> fontScaleProvider;

  private final Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider;

  public StoreAvailabilityItemViewModel_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<ImageService> imageServiceProvider, Provider<StoreTheme> storeThemeProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<SystemFontScale> fontScaleProvider,
      Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.fontScaleProvider = fontScaleProvider;
    this.bookmarkedStoresManagerProvider = bookmarkedStoresManagerProvider;
  }

  public static MembersInjector<StoreAvailabilityItemViewModel> create(
      Provider<ThemingEngine> themingEngineProvider, Provider<ImageService> imageServiceProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider, Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<SystemFontScale> fontScaleProvider,
      Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider) {
    return new StoreAvailabilityItemViewModel_MembersInjector(themingEngineProvider, imageServiceProvider, storeThemeProvider, resourcesProvider, contextProvider, storeConfigurationProvider, fontScaleProvider, bookmarkedStoresManagerProvider);
  }

  /**
   * The instance is passed straight to StoreListItemViewModel_MembersInjector's methods, so it
   * must be usable as the type those methods accept. The order of get() calls follows the
   * statements: theming engine, image service, store theme, resources, context, store
   * configuration and font scale, then the bookmarked stores manager. Any provider whose get() has
   * side effects sees this sequence. A provider that throws leaves the fields before it already
   * set and those after it untouched.
   */
  @Override
  public void injectMembers(StoreAvailabilityItemViewModel instance) {
    StoreListItemViewModel_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    StoreListItemViewModel_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
    StoreListItemViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    StoreListItemViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
    StoreListItemViewModel_MembersInjector.injectFontScale(instance, fontScaleProvider.get());
    injectBookmarkedStoresManager(instance, bookmarkedStoresManagerProvider.get());
  }

  /**
   * Assigns only bookmarkedStoresManager, directly and without a null check. It is public and
   * static so code other than injectMembers can set this one field.
   */
  public static void injectBookmarkedStoresManager(StoreAvailabilityItemViewModel instance,
      BookmarkedStoresManager bookmarkedStoresManager) {
    instance.bookmarkedStoresManager = bookmarkedStoresManager;
  }
}
