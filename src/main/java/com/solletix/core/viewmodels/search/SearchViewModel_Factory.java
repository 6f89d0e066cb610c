package com.solletix.core.viewmodels.search;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped SearchViewModel on every get() call.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<SearchBarViewModel.Factory> barFactoryProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider;
  private final Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;
  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  public SearchViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<SearchBarViewModel.Factory> barFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider,
      Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.barFactoryProvider = barFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.categoryNavigationTreeViewModelProvider = categoryNavigationTreeViewModelProvider;
    this.horizontalProductListViewModelProvider = horizontalProductListViewModelProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    return new SearchViewModel(resourcesProvider.get(), barFactoryProvider.get(), analyticsTrackerProvider.get(), categoryNavigationTreeViewModelProvider.get(), horizontalProductListViewModelProvider.get(), userProductListRepositoryProvider.get());
  }

  public static Factory<SearchViewModel> create(Provider<Resources> resourcesProvider,
      Provider<SearchBarViewModel.Factory> barFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider,
      Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider) {
    return new SearchViewModel_Factory(resourcesProvider, barFactoryProvider, analyticsTrackerProvider, categoryNavigationTreeViewModelProvider, horizontalProductListViewModelProvider, userProductListRepositoryProvider);
  }
}
