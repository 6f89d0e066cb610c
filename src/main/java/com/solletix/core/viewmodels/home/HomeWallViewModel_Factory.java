package com.solletix.core.viewmodels.home;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.HomeWallRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.repositories.UserProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new HomeWallViewModel on every get; scoping is decided by whoever
 * wraps this factory.
 */
public final class HomeWallViewModel_Factory implements Factory<HomeWallViewModel> {
  private final Provider<HomeWallRepository> homeWallRepositoryProvider;

  private final Provider<HomeWallTileViewModel.Factory> homeWallTileViewModelFactoryProvider;

  private final Provider<Cache> videoCacheProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider;

  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public HomeWallViewModel_Factory(Provider<HomeWallRepository> homeWallRepositoryProvider,
      Provider<HomeWallTileViewModel.Factory> homeWallTileViewModelFactoryProvider,
      Provider<Cache> videoCacheProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.homeWallRepositoryProvider = homeWallRepositoryProvider;
    this.homeWallTileViewModelFactoryProvider = homeWallTileViewModelFactoryProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.linkedResourcePreloadingManagerProvider = linkedResourcePreloadingManagerProvider;
    this.visitorManagerProvider = visitorManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public HomeWallViewModel get() {
    return new HomeWallViewModel(homeWallRepositoryProvider.get(), homeWallTileViewModelFactoryProvider.get(), videoCacheProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), linkedResourcePreloadingManagerProvider.get(), visitorManagerProvider.get(), storeConfigurationProvider.get(), accountManagerProvider.get());
  }

  public static HomeWallViewModel_Factory create(Provider<HomeWallRepository> homeWallRepositoryProvider,
      Provider<HomeWallTileViewModel.Factory> homeWallTileViewModelFactoryProvider,
      Provider<Cache> videoCacheProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new HomeWallViewModel_Factory(homeWallRepositoryProvider, homeWallTileViewModelFactoryProvider, videoCacheProvider, analyticsTrackerProvider, resourcesProvider, userProductListRepositoryProvider, storefrontApiControllerProvider, linkedResourcePreloadingManagerProvider, visitorManagerProvider, storeConfigurationProvider, accountManagerProvider);
  }
}
