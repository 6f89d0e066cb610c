package com.solletix.core.fragments;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.home.HomeWallViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of HomeWallFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeWallFragment_MembersInjector implements MembersInjector<HomeWallFragment> {
  private final Provider<HomeWallViewModel> viewModelProviderProvider;

  private final Provider<Cache> cacheInstanceProvider;

  private final Provider<Resources> resourcesProvider;

  public HomeWallFragment_MembersInjector(Provider<HomeWallViewModel> viewModelProviderProvider, Provider<Cache> cacheInstanceProvider, Provider<Resources> resourcesProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.cacheInstanceProvider = cacheInstanceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<HomeWallFragment> create(Provider<HomeWallViewModel> viewModelProviderProvider, Provider<Cache> cacheInstanceProvider, Provider<Resources> resourcesProvider) {
    return new HomeWallFragment_MembersInjector(viewModelProviderProvider, cacheInstanceProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(HomeWallFragment instance) {
    HomeWallFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
    HomeWallFragment_MembersInjector.injectCacheInstance(instance, cacheInstanceProvider.get());
    HomeWallFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.HomeWallFragment.viewModelProvider")
  public static void injectViewModelProvider(HomeWallFragment instance, Provider<HomeWallViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.HomeWallFragment.cacheInstance")
  public static void injectCacheInstance(HomeWallFragment instance, Cache cacheInstance) {
    instance.cacheInstance = cacheInstance;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.HomeWallFragment.resources")
  public static void injectResources(HomeWallFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
