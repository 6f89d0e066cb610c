package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductPromotionLabelView_MembersInjector implements MembersInjector<ProductPromotionLabelView> {
  private final Provider<Resources> resourcesProvider;

  public ProductPromotionLabelView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ProductPromotionLabelView> create(Provider<Resources> resourcesProvider) {
    return new ProductPromotionLabelView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(ProductPromotionLabelView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(ProductPromotionLabelView instance, Resources resources) {
    instance.resources = resources;
  }
}
