package com.solletix.core.viewmodels.filters;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.ProductSelectionRepository;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new FilterableProductListViewModel on every get; scoping is decided by whoever
 * wraps this factory.
 */
public final class FilterableProductListViewModel_Factory implements Factory<FilterableProductListViewModel> {
  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public FilterableProductListViewModel_Factory(Provider<ProductSelectionRepository> productSelectionRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public FilterableProductListViewModel get() {
    return new FilterableProductListViewModel(productSelectionRepositoryProvider.get(), resourcesProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static FilterableProductListViewModel_Factory create(Provider<ProductSelectionRepository> productSelectionRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new FilterableProductListViewModel_Factory(productSelectionRepositoryProvider, resourcesProvider, mainThreadSchedulerProvider);
  }
}
