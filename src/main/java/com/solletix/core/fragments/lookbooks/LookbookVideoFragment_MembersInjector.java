package com.solletix.core.fragments.lookbooks;

import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of LookbookVideoFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LookbookVideoFragment_MembersInjector implements MembersInjector<LookbookVideoFragment> {
  private final Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public LookbookVideoFragment_MembersInjector(Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<LookbookVideoFragment> create(Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new LookbookVideoFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(LookbookVideoFragment instance) {
    LookbookVideoFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  @InjectedFieldSignature("com.solletix.core.fragments.lookbooks.LookbookVideoFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(LookbookVideoFragment instance, Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
