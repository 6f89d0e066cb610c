package com.solletix.core.viewmodels.navigation;

import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped ContentViewModel.Factory on every get() call.
 */
public final class ContentViewModel_Factory_Factory implements Factory<ContentViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<BottomTabProvider> bottomTabProviderProvider;

  public ContentViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<BottomTabProvider> bottomTabProviderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.bottomTabProviderProvider = bottomTabProviderProvider;
  }

  @Override
  public ContentViewModel.Factory get() {
    return new ContentViewModel.Factory(resourcesProvider.get(), bottomTabProviderProvider.get());
  }

  public static Factory<ContentViewModel.Factory> create(Provider<Resources> resourcesProvider,
      Provider<BottomTabProvider> bottomTabProviderProvider) {
    return new ContentViewModel_Factory_Factory(resourcesProvider, bottomTabProviderProvider);
  }
}
