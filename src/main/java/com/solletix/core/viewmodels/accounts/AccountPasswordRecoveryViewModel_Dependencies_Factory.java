package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped AccountPasswordRecoveryViewModel.Dependencies on every get() call.
 */
public final class AccountPasswordRecoveryViewModel_Dependencies_Factory implements Factory<AccountPasswordRecoveryViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AccountPasswordRecoveryViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AccountPasswordRecoveryViewModel.Dependencies get() {
    return new AccountPasswordRecoveryViewModel.Dependencies(resourcesProvider.get(), accountManagerProvider.get(), mainThreadProvider.get(), analyticsTrackerProvider.get());
  }

  public static Factory<AccountPasswordRecoveryViewModel.Dependencies> create(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountPasswordRecoveryViewModel_Dependencies_Factory(resourcesProvider, accountManagerProvider, mainThreadProvider, analyticsTrackerProvider);
  }
}
