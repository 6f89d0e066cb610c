package com.solletix.core.fragments.onboarding;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of OnboardingLoyaltyFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingLoyaltyFragment_MembersInjector implements MembersInjector<OnboardingLoyaltyFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<OnboardingLoyaltyViewModel> viewModelProviderProvider;

  public OnboardingLoyaltyFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Preferences> preferencesProvider, Provider<OnboardingLoyaltyViewModel> viewModelProviderProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  public static MembersInjector<OnboardingLoyaltyFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Preferences> preferencesProvider, Provider<OnboardingLoyaltyViewModel> viewModelProviderProvider) {
    return new OnboardingLoyaltyFragment_MembersInjector(analyticsTrackerProvider, preferencesProvider, viewModelProviderProvider);
  }

  @Override
  public void injectMembers(OnboardingLoyaltyFragment instance) {
    OnboardingLoyaltyFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    OnboardingLoyaltyFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    OnboardingLoyaltyFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
  }

  @InjectedFieldSignature("com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment.analyticsTracker")
  public static void injectAnalyticsTracker(OnboardingLoyaltyFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment.preferences")
  public static void injectPreferences(OnboardingLoyaltyFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment.viewModelProvider")
  public static void injectViewModelProvider(OnboardingLoyaltyFragment instance, Provider<OnboardingLoyaltyViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
