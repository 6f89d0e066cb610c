package com.solletix.core.fragments.onboarding;

import com.solletix.core.viewmodels.onboarding.OnboardingContainerViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of OnboardingContainerFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingContainerFragment_MembersInjector implements MembersInjector<OnboardingContainerFragment> {
  private final Provider<OnboardingContainerViewModel.Factory> viewModelFactoryProvider;

  public OnboardingContainerFragment_MembersInjector(Provider<OnboardingContainerViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingContainerFragment> create(Provider<OnboardingContainerViewModel.Factory> viewModelFactoryProvider) {
    return new OnboardingContainerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingContainerFragment instance) {
    OnboardingContainerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.onboarding.OnboardingContainerFragment.viewModelFactory")
  public static void injectViewModelFactory(OnboardingContainerFragment instance, OnboardingContainerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
