package com.solletix.core.viewmodels.search;

import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped StoreSearchViewModel.Dependencies on every get() call.
 */
public final class StoreSearchViewModel_Dependencies_Factory implements Factory<StoreSearchViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  public StoreSearchViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StoreSearchViewModel.Dependencies get() {
    return new StoreSearchViewModel.Dependencies(resourcesProvider.get());
  }

  public static Factory<StoreSearchViewModel.Dependencies> create(Provider<Resources> resourcesProvider) {
    return new StoreSearchViewModel_Dependencies_Factory(resourcesProvider);
  }
}
