package com.solletix.core.views;

import com.solletix.core.library.stores.StorefrontApiController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeWallProductListTileView_MembersInjector implements MembersInjector<HomeWallProductListTileView> {
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public HomeWallProductListTileView_MembersInjector(Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  public static MembersInjector<HomeWallProductListTileView> create(Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new HomeWallProductListTileView_MembersInjector(storefrontApiControllerProvider);
  }

  @Override
  public void injectMembers(HomeWallProductListTileView instance) {
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
  }

  public static void injectStorefrontApiController(HomeWallProductListTileView instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }
}
