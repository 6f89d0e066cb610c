package com.solletix.core.fragments.onboarding;

import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of OnboardingAccountFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingAccountFragment_MembersInjector implements MembersInjector<OnboardingAccountFragment> {
  private final Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public OnboardingAccountFragment_MembersInjector(Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<OnboardingAccountFragment> create(Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new OnboardingAccountFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(OnboardingAccountFragment instance) {
    OnboardingAccountFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  @InjectedFieldSignature("com.solletix.core.fragments.onboarding.OnboardingAccountFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(OnboardingAccountFragment instance, Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
