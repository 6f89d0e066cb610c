package com.solletix.core.viewmodels.cart;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the storeConfiguration and resources fields.
 */
public final class CartTotalsApproachingPromotionViewModel_MembersInjector implements MembersInjector<CartTotalsApproachingPromotionViewModel> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  public CartTotalsApproachingPromotionViewModel_MembersInjector(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CartTotalsApproachingPromotionViewModel> create(
      Provider<StoreConfiguration> storeConfigurationProvider, Provider<Resources> resourcesProvider) {
    return new CartTotalsApproachingPromotionViewModel_MembersInjector(storeConfigurationProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(CartTotalsApproachingPromotionViewModel instance) {
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectStoreConfiguration(CartTotalsApproachingPromotionViewModel instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectResources(CartTotalsApproachingPromotionViewModel instance, Resources resources) {
    instance.resources = resources;
  }
}
