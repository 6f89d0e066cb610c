package com.solletix.core.fragments.lookbooks;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of LookbookFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LookbookFragment_MembersInjector implements MembersInjector<LookbookFragment> {
  private final Provider<LookbookViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public LookbookFragment_MembersInjector(Provider<LookbookViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LookbookFragment> create(Provider<LookbookViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider) {
    return new LookbookFragment_MembersInjector(viewModelFactoryProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(LookbookFragment instance) {
    LookbookFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LookbookFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.lookbooks.LookbookFragment.viewModelFactory")
  public static void injectViewModelFactory(LookbookFragment instance, LookbookViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.lookbooks.LookbookFragment.resources")
  public static void injectResources(LookbookFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
