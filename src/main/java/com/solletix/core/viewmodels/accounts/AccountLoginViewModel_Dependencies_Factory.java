package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.SystemFontScale;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped AccountLoginViewModel.Dependencies on every get() call.
 */
public final class AccountLoginViewModel_Dependencies_Factory implements Factory<AccountLoginViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<SocialLoginViewModel.Dependencies> socialDependenciesProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<SystemFontScale> fontScaleProvider;

  public AccountLoginViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SocialLoginViewModel.Dependencies> socialDependenciesProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.socialDependenciesProvider = socialDependenciesProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  @Override
  public AccountLoginViewModel.Dependencies get() {
    return new AccountLoginViewModel.Dependencies(resourcesProvider.get(), accountManagerProvider.get(), analyticsTrackerProvider.get(), socialDependenciesProvider.get(), mainThreadProvider.get(), fontScaleProvider.get());
  }

  public static Factory<AccountLoginViewModel.Dependencies> create(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SocialLoginViewModel.Dependencies> socialDependenciesProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    return new AccountLoginViewModel_Dependencies_Factory(resourcesProvider, accountManagerProvider, analyticsTrackerProvider, socialDependenciesProvider, mainThreadProvider, fontScaleProvider);
  }
}
