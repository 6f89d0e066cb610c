package com.solletix.core.viewmodels;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.stores.StoreTheme;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for MembershipInstantAppActivityViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class MembershipInstantAppActivityViewModel_Dependencies_Factory implements Factory<MembershipInstantAppActivityViewModel.Dependencies> {
  private final Provider<MainActivityState.Machine> machineProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public MembershipInstantAppActivityViewModel_Dependencies_Factory(Provider<MainActivityState.Machine> machineProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.machineProvider = machineProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.visitorManagerProvider = visitorManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public MembershipInstantAppActivityViewModel.Dependencies get() {
    return new MembershipInstantAppActivityViewModel.Dependencies(machineProvider.get(), storeThemeProvider.get(), accountManagerProvider.get(), visitorManagerProvider.get(), analyticsTrackerProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static MembershipInstantAppActivityViewModel_Dependencies_Factory create(Provider<MainActivityState.Machine> machineProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new MembershipInstantAppActivityViewModel_Dependencies_Factory(machineProvider, storeThemeProvider, accountManagerProvider, visitorManagerProvider, analyticsTrackerProvider, mainThreadSchedulerProvider);
  }
}
