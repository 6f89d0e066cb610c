package com.solletix.core.library.api;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the SessionScope factory; every get() resolves the dependencies anew.
 */
public final class SessionScope_Factory_Factory implements Factory<SessionScope.Factory> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ApiResources> apiResourcesProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public SessionScope_Factory_Factory(
      Provider<AccountManager> accountManagerProvider,
      Provider<ApiResources> apiResourcesProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.apiResourcesProvider = apiResourcesProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public SessionScope.Factory get() {
    return new SessionScope.Factory(accountManagerProvider.get(), apiResourcesProvider.get(),
        mainThreadProvider.get(), crashReporterProvider.get(), performanceTrackerProvider.get());
  }

  public static Factory<SessionScope.Factory> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ApiResources> apiResourcesProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    return new SessionScope_Factory_Factory(accountManagerProvider, apiResourcesProvider, mainThreadProvider, crashReporterProvider, performanceTrackerProvider);
  }
}
