package com.solletix.core.fragments.instantapps.membership;

import com.solletix.core.viewmodels.instantapps.membership.MembershipSuccessViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of MembershipSuccessFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipSuccessFragment_MembersInjector implements MembersInjector<MembershipSuccessFragment> {
  private final Provider<MembershipSuccessViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public MembershipSuccessFragment_MembersInjector(Provider<MembershipSuccessViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<MembershipSuccessFragment> create(Provider<MembershipSuccessViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new MembershipSuccessFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(MembershipSuccessFragment instance) {
    MembershipSuccessFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  @InjectedFieldSignature("com.solletix.core.fragments.instantapps.membership.MembershipSuccessFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(MembershipSuccessFragment instance, Provider<MembershipSuccessViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
