package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreListItemsViewModel_MembersInjector implements MembersInjector<StoreListItemsViewModel> {
  private final Provider<Resources> resourcesProvider;

  public StoreListItemsViewModel_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<StoreListItemsViewModel> create(Provider<Resources> resourcesProvider) {
    return new StoreListItemsViewModel_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(StoreListItemsViewModel instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(StoreListItemsViewModel instance, Resources resources) {
    instance.resources = resources;
  }
}
