package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoActionsView_MembersInjector implements MembersInjector<VideoActionsView> {
  private final Provider<Resources> resourcesProvider;

  public VideoActionsView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<VideoActionsView> create(Provider<Resources> resourcesProvider) {
    return new VideoActionsView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(VideoActionsView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(VideoActionsView instance, Resources resources) {
    instance.resources = resources;
  }
}
