package com.solletix.core.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CategoryRecommendationsListViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class CategoryRecommendationsListViewModel_Factory_Factory implements Factory<CategoryRecommendationsListViewModel.Factory> {
  private final Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

  public CategoryRecommendationsListViewModel_Factory_Factory(Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider) {
    this.horizontalProductListViewModelProvider = horizontalProductListViewModelProvider;
  }

  @Override
  public CategoryRecommendationsListViewModel.Factory get() {
    return new CategoryRecommendationsListViewModel.Factory(horizontalProductListViewModelProvider);
  }

  public static CategoryRecommendationsListViewModel_Factory_Factory create(Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider) {
    return new CategoryRecommendationsListViewModel_Factory_Factory(horizontalProductListViewModelProvider);
  }
}
