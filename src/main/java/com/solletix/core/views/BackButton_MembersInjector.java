package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BackButton_MembersInjector implements MembersInjector<BackButton> {
  private final Provider<Resources> resourcesProvider;

  public BackButton_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BackButton> create(Provider<Resources> resourcesProvider) {
    return new BackButton_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(BackButton instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(BackButton instance, Resources resources) {
    instance.resources = resources;
  }
}
