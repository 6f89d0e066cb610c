package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for BrandStoryFragmentViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class BrandStoryFragmentViewModel_Dependencies_Factory implements Factory<BrandStoryFragmentViewModel.Dependencies> {
  private final Provider<BrandStoryRepository> brandStoryRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public BrandStoryFragmentViewModel_Dependencies_Factory(Provider<BrandStoryRepository> brandStoryRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.brandStoryRepositoryProvider = brandStoryRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.linkedResourcePreloadingManagerProvider = linkedResourcePreloadingManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.defaultExoPlayerManagerProvider = defaultExoPlayerManagerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public BrandStoryFragmentViewModel.Dependencies get() {
    return new BrandStoryFragmentViewModel.Dependencies(brandStoryRepositoryProvider.get(), resourcesProvider.get(), storefrontApiControllerProvider.get(), storeThemeProvider.get(), linkedResourcePreloadingManagerProvider.get(), analyticsTrackerProvider.get(), defaultExoPlayerManagerProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static BrandStoryFragmentViewModel_Dependencies_Factory create(Provider<BrandStoryRepository> brandStoryRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new BrandStoryFragmentViewModel_Dependencies_Factory(brandStoryRepositoryProvider, resourcesProvider, storefrontApiControllerProvider, storeThemeProvider, linkedResourcePreloadingManagerProvider, analyticsTrackerProvider, defaultExoPlayerManagerProvider, mainThreadSchedulerProvider);
  }
}
