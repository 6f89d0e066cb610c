package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StoreListItemsViewModel; every get() builds a new instance and injects its
 * members.
 */
public final class StoreListItemsViewModel_Factory implements Factory<StoreListItemsViewModel> {
  private final Provider<Resources> resourcesProvider;

  public StoreListItemsViewModel_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StoreListItemsViewModel get() {
    StoreListItemsViewModel instance = newInstance();
    StoreListItemsViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static StoreListItemsViewModel_Factory create(Provider<Resources> resourcesProvider) {
    return new StoreListItemsViewModel_Factory(resourcesProvider);
  }

  public static StoreListItemsViewModel newInstance() {
    return new StoreListItemsViewModel();
  }
}
