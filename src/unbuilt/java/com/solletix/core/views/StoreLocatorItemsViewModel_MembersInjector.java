/*
 * Dagger members injector that sets the resources field of StoreLocatorItemsViewModel from a
 * provider.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreLocatorItemsViewModel_MembersInjector
    implements MembersInjector<StoreLocatorItemsViewModel> {
  private final Provider<Resources> resourcesProvider;

  public StoreLocatorItemsViewModel_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<StoreLocatorItemsViewModel> create(
      Provider<Resources> resourcesProvider) {
    return new StoreLocatorItemsViewModel_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(StoreLocatorItemsViewModel instance) {
    // Resolves the provider on each call, so every injected instance gets the Resources the
    // binding yields at that time.
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(StoreLocatorItemsViewModel instance, Resources resources) {
    // Writes the field directly, so it must not be private.
    instance.resources = resources;
  }
}
