package com.solletix.core.views.lookbooks;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LookbookVideoView_MembersInjector implements MembersInjector<LookbookVideoView> {
  private final Provider<Resources> resourcesProvider;

  public LookbookVideoView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LookbookVideoView> create(Provider<Resources> resourcesProvider) {
    return new LookbookVideoView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(LookbookVideoView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(LookbookVideoView instance, Resources resources) {
    instance.resources = resources;
  }
}
