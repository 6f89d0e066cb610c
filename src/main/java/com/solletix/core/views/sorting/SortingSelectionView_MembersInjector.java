package com.solletix.core.views.sorting;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SortingSelectionView_MembersInjector implements MembersInjector<SortingSelectionView> {
  private final Provider<Resources> resourcesProvider;

  public SortingSelectionView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<SortingSelectionView> create(Provider<Resources> resourcesProvider) {
    return new SortingSelectionView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(SortingSelectionView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(SortingSelectionView instance, Resources resources) {
    instance.resources = resources;
  }
}
