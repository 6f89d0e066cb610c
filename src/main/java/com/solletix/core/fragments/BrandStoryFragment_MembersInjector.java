package com.solletix.core.fragments;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of BrandStoryFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandStoryFragment_MembersInjector implements MembersInjector<BrandStoryFragment> {
  private final Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<ExoPlayerManager> exoPlayerManagerProvider;

  private final Provider<Resources> resourcesProvider;

  public BrandStoryFragment_MembersInjector(Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ExoPlayerManager> exoPlayerManagerProvider, Provider<Resources> resourcesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.exoPlayerManagerProvider = exoPlayerManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BrandStoryFragment> create(Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ExoPlayerManager> exoPlayerManagerProvider, Provider<Resources> resourcesProvider) {
    return new BrandStoryFragment_MembersInjector(viewModelDependenciesProviderProvider, exoPlayerManagerProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BrandStoryFragment instance) {
    BrandStoryFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    BrandStoryFragment_MembersInjector.injectExoPlayerManager(instance, exoPlayerManagerProvider.get());
    BrandStoryFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.BrandStoryFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(BrandStoryFragment instance, Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.BrandStoryFragment.exoPlayerManager")
  public static void injectExoPlayerManager(BrandStoryFragment instance, ExoPlayerManager exoPlayerManager) {
    instance.exoPlayerManager = exoPlayerManager;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.BrandStoryFragment.resources")
  public static void injectResources(BrandStoryFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
