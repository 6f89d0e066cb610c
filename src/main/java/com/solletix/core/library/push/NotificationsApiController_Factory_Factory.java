package com.solletix.core.library.push;

import android.content.Context;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the NotificationsApiController factory; every get() resolves the dependencies
 * anew.
 */
public final class NotificationsApiController_Factory_Factory implements Factory<NotificationsApiController.Factory> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public NotificationsApiController_Factory_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.emarsysExtensionManagerProvider = emarsysExtensionManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public NotificationsApiController.Factory get() {
    return new NotificationsApiController.Factory(apiServiceProvider.get(),
        mainThreadProvider.get(),
        storefrontApiControllerProvider.get(),
        accountManagerProvider.get(),
        contextProvider.get(),
        resourcesProvider.get(),
        preferencesProvider.get(),
        analyticsTrackerProvider.get(),
        emarsysExtensionManagerProvider.get(),
        crashReporterProvider.get());
  }

  public static Factory<NotificationsApiController.Factory> create(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new NotificationsApiController_Factory_Factory(apiServiceProvider, mainThreadProvider, storefrontApiControllerProvider, accountManagerProvider, contextProvider, resourcesProvider, preferencesProvider, analyticsTrackerProvider, emarsysExtensionManagerProvider, crashReporterProvider);
  }
}
