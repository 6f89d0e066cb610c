package com.solletix.core.fragments.lookbooks;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of LookbooksFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LookbooksFragment_MembersInjector implements MembersInjector<LookbooksFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<LookbooksViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Cache> cacheInstanceProvider;

  public LookbooksFragment_MembersInjector(Provider<Resources> resourcesProvider, Provider<LookbooksViewModel.Factory> viewModelFactoryProvider, Provider<Cache> cacheInstanceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cacheInstanceProvider = cacheInstanceProvider;
  }

  public static MembersInjector<LookbooksFragment> create(Provider<Resources> resourcesProvider, Provider<LookbooksViewModel.Factory> viewModelFactoryProvider, Provider<Cache> cacheInstanceProvider) {
    return new LookbooksFragment_MembersInjector(resourcesProvider, viewModelFactoryProvider, cacheInstanceProvider);
  }

  @Override
  public void injectMembers(LookbooksFragment instance) {
    LookbooksFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    LookbooksFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LookbooksFragment_MembersInjector.injectCacheInstance(instance, cacheInstanceProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.lookbooks.LookbooksFragment.resources")
  public static void injectResources(LookbooksFragment instance, Resources resources) {
    instance.resources = resources;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.lookbooks.LookbooksFragment.viewModelFactory")
  public static void injectViewModelFactory(LookbooksFragment instance, LookbooksViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.lookbooks.LookbooksFragment.cacheInstance")
  public static void injectCacheInstance(LookbooksFragment instance, Cache cacheInstance) {
    instance.cacheInstance = cacheInstance;
  }
}
