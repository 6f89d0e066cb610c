package com.solletix.core.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the recommendedListViewModelFactory field after construction.
 */
public final class ProductListFragmentViewModel_MembersInjector implements MembersInjector<ProductListFragmentViewModel> {
  private final Provider<CategoryRecommendationsListViewModel.Factory> recommendedListViewModelFactoryProvider;

  public ProductListFragmentViewModel_MembersInjector(
      Provider<CategoryRecommendationsListViewModel.Factory> recommendedListViewModelFactoryProvider) {
    this.recommendedListViewModelFactoryProvider = recommendedListViewModelFactoryProvider;
  }

  public static MembersInjector<ProductListFragmentViewModel> create(
      Provider<CategoryRecommendationsListViewModel.Factory> recommendedListViewModelFactoryProvider) {
    return new ProductListFragmentViewModel_MembersInjector(recommendedListViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProductListFragmentViewModel instance) {
    injectRecommendedListViewModelFactory(instance, recommendedListViewModelFactoryProvider.get());
  }

  public static void injectRecommendedListViewModelFactory(ProductListFragmentViewModel instance,
      CategoryRecommendationsListViewModel.Factory recommendedListViewModelFactory) {
    instance.recommendedListViewModelFactory = recommendedListViewModelFactory;
  }
}
