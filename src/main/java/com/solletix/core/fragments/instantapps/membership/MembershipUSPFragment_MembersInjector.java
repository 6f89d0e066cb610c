package com.solletix.core.fragments.instantapps.membership;

import com.solletix.core.viewmodels.instantapps.membership.MembershipUSPViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of MembershipUSPFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipUSPFragment_MembersInjector implements MembersInjector<MembershipUSPFragment> {
  private final Provider<MembershipUSPViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public MembershipUSPFragment_MembersInjector(Provider<MembershipUSPViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<MembershipUSPFragment> create(Provider<MembershipUSPViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new MembershipUSPFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(MembershipUSPFragment instance) {
    MembershipUSPFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  @InjectedFieldSignature("com.solletix.core.fragments.instantapps.membership.MembershipUSPFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(MembershipUSPFragment instance, Provider<MembershipUSPViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
