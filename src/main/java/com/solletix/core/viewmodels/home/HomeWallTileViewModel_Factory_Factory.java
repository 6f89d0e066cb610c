package com.solletix.core.viewmodels.home;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.AvatarViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HomeWallTileViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the list view model provider is passed on as is.
 */
public final class HomeWallTileViewModel_Factory_Factory implements Factory<HomeWallTileViewModel.Factory> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AvatarViewModel.Factory> avatarViewModelFactoryProvider;

  public HomeWallTileViewModel_Factory_Factory(Provider<ImageService> imageServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Resources> resourcesProvider,
      Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AvatarViewModel.Factory> avatarViewModelFactoryProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.resourcesProvider = resourcesProvider;
    this.horizontalProductListViewModelProvider = horizontalProductListViewModelProvider;
    this.visitorManagerProvider = visitorManagerProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.avatarViewModelFactoryProvider = avatarViewModelFactoryProvider;
  }

  @Override
  public HomeWallTileViewModel.Factory get() {
    return new HomeWallTileViewModel.Factory(imageServiceProvider.get(), preferencesProvider.get(), contextProvider.get(), storefrontApiControllerProvider.get(), resourcesProvider.get(), horizontalProductListViewModelProvider, visitorManagerProvider.get(), themingEngineProvider.get(), accountManagerProvider.get(), avatarViewModelFactoryProvider.get());
  }

  public static HomeWallTileViewModel_Factory_Factory create(Provider<ImageService> imageServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Resources> resourcesProvider,
      Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AvatarViewModel.Factory> avatarViewModelFactoryProvider) {
    return new HomeWallTileViewModel_Factory_Factory(imageServiceProvider, preferencesProvider, contextProvider, storefrontApiControllerProvider, resourcesProvider, horizontalProductListViewModelProvider, visitorManagerProvider, themingEngineProvider, accountManagerProvider, avatarViewModelFactoryProvider);
  }
}
