package com.solletix.core.library.launch;

import android.content.Context;
import com.solletix.core.extensions.DeeplinkingServiceProvider;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.deeplinks.DeeplinkApiController;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.Callable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a MainActivityState.Machine from its eighteen providers.
 */
public final class MainActivityState_Machine_Factory implements Factory<MainActivityState.Machine> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AppStatusController> appStatusControllerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<DeeplinkApiController> deeplinkApiControllerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CacheController> cacheControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Callable<Long>> systemTimeProvider;

  private final Provider<DeeplinkingServiceProvider> deeplinkingServiceProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<OnboardingController> onboardingControllerProvider;

  private final Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider;

  public MainActivityState_Machine_Factory(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AppStatusController> appStatusControllerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeeplinkApiController> deeplinkApiControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Callable<Long>> systemTimeProvider,
      Provider<DeeplinkingServiceProvider> deeplinkingServiceProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<OnboardingController> onboardingControllerProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.appStatusControllerProvider = appStatusControllerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.deeplinkApiControllerProvider = deeplinkApiControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.cacheControllerProvider = cacheControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.deeplinkingServiceProvider = deeplinkingServiceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.emarsysExtensionManagerProvider = emarsysExtensionManagerProvider;
  }

  @Override
  public MainActivityState.Machine get() {
    return new MainActivityState.Machine(
        contextProvider.get(),
        preferencesProvider.get(),
        resourcesProvider.get(),
        storeConfigurationProvider.get(),
        appStatusControllerProvider.get(),
        storefrontApiControllerProvider.get(),
        deeplinkApiControllerProvider.get(),
        mainThreadProvider.get(),
        cacheControllerProvider.get(),
        crashReporterProvider.get(),
        analyticsTrackerProvider.get(),
        developerPreferencesProvider.get(),
        accountManagerProvider.get(),
        systemTimeProvider.get(),
        deeplinkingServiceProvider.get(),
        locationRepositoryProvider.get(),
        onboardingControllerProvider.get(),
        emarsysExtensionManagerProvider.get());
  }

  public static MainActivityState_Machine_Factory create(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AppStatusController> appStatusControllerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeeplinkApiController> deeplinkApiControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Callable<Long>> systemTimeProvider,
      Provider<DeeplinkingServiceProvider> deeplinkingServiceProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<OnboardingController> onboardingControllerProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider) {
    return new MainActivityState_Machine_Factory(
        contextProvider,
        preferencesProvider,
        resourcesProvider,
        storeConfigurationProvider,
        appStatusControllerProvider,
        storefrontApiControllerProvider,
        deeplinkApiControllerProvider,
        mainThreadProvider,
        cacheControllerProvider,
        crashReporterProvider,
        analyticsTrackerProvider,
        developerPreferencesProvider,
        accountManagerProvider,
        systemTimeProvider,
        deeplinkingServiceProvider,
        locationRepositoryProvider,
        onboardingControllerProvider,
        emarsysExtensionManagerProvider);
  }

  public static MainActivityState.Machine newMachine(
      Context context,
      Preferences preferences,
      Resources resources,
      StoreConfiguration storeConfiguration,
      AppStatusController appStatusController,
      StorefrontApiController storefrontApiController,
      DeeplinkApiController deeplinkApiController,
      Scheduler mainThread,
      CacheController cacheController,
      CrashReporter crashReporter,
      AnalyticsTracker analyticsTracker,
      DeveloperPreferences developerPreferences,
      AccountManager accountManager,
      Callable<Long> systemTime,
      DeeplinkingServiceProvider deeplinkingService,
      ILocationRepository locationRepository,
      OnboardingController onboardingController,
      EmarsysExtensionManager emarsysExtensionManager) {
    return new MainActivityState.Machine(
        context,
        preferences,
        resources,
        storeConfiguration,
        appStatusController,
        storefrontApiController,
        deeplinkApiController,
        mainThread,
        cacheController,
        crashReporter,
        analyticsTracker,
        developerPreferences,
        accountManager,
        systemTime,
        deeplinkingService,
        locationRepository,
        onboardingController,
        emarsysExtensionManager);
  }
}
