package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoyaltyInfoView_MembersInjector implements MembersInjector<LoyaltyInfoView> {
  private final Provider<Resources> resourcesProvider;

  public LoyaltyInfoView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LoyaltyInfoView> create(Provider<Resources> resourcesProvider) {
    return new LoyaltyInfoView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(LoyaltyInfoView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(LoyaltyInfoView instance, Resources resources) {
    instance.resources = resources;
  }
}
