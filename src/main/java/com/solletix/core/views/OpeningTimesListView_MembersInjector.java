package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OpeningTimesListView_MembersInjector implements MembersInjector<OpeningTimesListView> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public OpeningTimesListView_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  public static MembersInjector<OpeningTimesListView> create(Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new OpeningTimesListView_MembersInjector(resourcesProvider, storefrontApiControllerProvider);
  }

  @Override
  public void injectMembers(OpeningTimesListView instance) {
    injectResources(instance, resourcesProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
  }

  public static void injectResources(OpeningTimesListView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStorefrontApiController(OpeningTimesListView instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }
}
