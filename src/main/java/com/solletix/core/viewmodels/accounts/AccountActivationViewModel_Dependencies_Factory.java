package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped AccountActivationViewModel.Dependencies on every get() call.
 */
public final class AccountActivationViewModel_Dependencies_Factory implements Factory<AccountActivationViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public AccountActivationViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public AccountActivationViewModel.Dependencies get() {
    return new AccountActivationViewModel.Dependencies(resourcesProvider.get(), accountManagerProvider.get(), mainThreadProvider.get(), analyticsTrackerProvider.get(), crashReporterProvider.get());
  }

  public static Factory<AccountActivationViewModel.Dependencies> create(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new AccountActivationViewModel_Dependencies_Factory(resourcesProvider, accountManagerProvider, mainThreadProvider, analyticsTrackerProvider, crashReporterProvider);
  }
}
