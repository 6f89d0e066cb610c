package com.solletix.core.fragments.onboarding;

import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of OnboardingPushNotificationsFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingPushNotificationsFragment_MembersInjector implements MembersInjector<OnboardingPushNotificationsFragment> {
  private final Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public OnboardingPushNotificationsFragment_MembersInjector(Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<OnboardingPushNotificationsFragment> create(Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new OnboardingPushNotificationsFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(OnboardingPushNotificationsFragment instance) {
    OnboardingPushNotificationsFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  @InjectedFieldSignature("com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(OnboardingPushNotificationsFragment instance, Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
