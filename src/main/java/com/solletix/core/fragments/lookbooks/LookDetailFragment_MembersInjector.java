package com.solletix.core.fragments.lookbooks;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of LookDetailFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LookDetailFragment_MembersInjector implements MembersInjector<LookDetailFragment> {
  private final Provider<LookDetailViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public LookDetailFragment_MembersInjector(Provider<LookDetailViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LookDetailFragment> create(Provider<LookDetailViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider) {
    return new LookDetailFragment_MembersInjector(viewModelFactoryProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(LookDetailFragment instance) {
    LookDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LookDetailFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.lookbooks.LookDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(LookDetailFragment instance, LookDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.lookbooks.LookDetailFragment.resources")
  public static void injectResources(LookDetailFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
