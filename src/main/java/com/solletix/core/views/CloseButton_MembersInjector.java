package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloseButton_MembersInjector implements MembersInjector<CloseButton> {
  private final Provider<Resources> resourcesProvider;

  public CloseButton_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CloseButton> create(Provider<Resources> resourcesProvider) {
    return new CloseButton_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(CloseButton instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(CloseButton instance, Resources resources) {
    instance.resources = resources;
  }
}
