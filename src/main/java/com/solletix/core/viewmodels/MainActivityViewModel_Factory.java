/*
 * Builds MainActivityViewModel instances for dependency injection. Each call to get asks each of
 * fifteen providers for one value, passes fourteen of them to the view model's constructor, and
 * then hands the remaining Scheduler to a member-injection step. The providers are captured once
 * at construction and are never reassigned, so one factory can serve many requests. Construction
 * always comes before member injection, so the view model exists before its main-thread scheduler
 * is set. The static create and newMainActivityViewModel methods let callers build the factory, or
 * the view model itself, without going through get.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the single entry point an injector uses to obtain a
 * MainActivityViewModel; every field below is final and set once in the constructor.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<MainActivityState.Machine> stateMachineProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ProfileImageManager> profileImageManagerProvider;

  private final Provider<StorefrontApiController> storeFrontApiControllerProvider;

  private final Provider<CacheController> cacheControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider;

  /**
   * This is the only provider not passed to the constructor: get uses it after construction
   * through MainActivityViewModel_MembersInjector.injectMainThread.
   */
  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Stores the providers without calling get on any of them, so no dependency is resolved until
   * get runs. The parameter order here is the order that create forwards its own parameters in.
   */
  public MainActivityViewModel_Factory(
      Provider<MainActivityState.Machine> stateMachineProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ProfileImageManager> profileImageManagerProvider,
      Provider<StorefrontApiController> storeFrontApiControllerProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider,
      Provider<Scheduler> mainThreadProvider) {
    // Each assignment copies one provider reference unchanged; a null provider is accepted here
    // and only fails later, when get calls it.
    this.stateMachineProvider = stateMachineProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.visitorManagerProvider = visitorManagerProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.profileImageManagerProvider = profileImageManagerProvider;
    this.storeFrontApiControllerProvider = storeFrontApiControllerProvider;
    this.cacheControllerProvider = cacheControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.emarsysExtensionManagerProvider = emarsysExtensionManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  /**
   * Every call makes a new MainActivityViewModel instance, but whether the dependencies inside it
   * are shared depends on how each provider is scoped.
   */
  @Override
  public MainActivityViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order, once each per call. If one provider throws, the later ones are
    // not queried and no instance is built.
    MainActivityViewModel instance = newMainActivityViewModel(stateMachineProvider.get(), preferencesProvider.get(), accountManagerProvider.get(), visitorManagerProvider.get(), notificationsApiControllerProvider.get(), analyticsTrackerProvider.get(), developerPreferencesProvider.get(), crashReporterProvider.get(), profileImageManagerProvider.get(), storeFrontApiControllerProvider.get(), cacheControllerProvider.get(), storeConfigurationProvider.get(), consentManagerProvider.get(), emarsysExtensionManagerProvider.get());
    // The scheduler arrives only after the constructor has returned, so it is not among the values
    // the constructor receives. It is set on the same instance that is then returned.
    MainActivityViewModel_MembersInjector.injectMainThread(instance, mainThreadProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the fifteen providers in a new factory; it resolves
   * nothing, so it is cheap to call while the dependency graph is being wired.
   */
  public static Factory<MainActivityViewModel> create(
      Provider<MainActivityState.Machine> stateMachineProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ProfileImageManager> profileImageManagerProvider,
      Provider<StorefrontApiController> storeFrontApiControllerProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new MainActivityViewModel_Factory(stateMachineProvider, preferencesProvider, accountManagerProvider, visitorManagerProvider, notificationsApiControllerProvider, analyticsTrackerProvider, developerPreferencesProvider, crashReporterProvider, profileImageManagerProvider, storeFrontApiControllerProvider, cacheControllerProvider, storeConfigurationProvider, consentManagerProvider, emarsysExtensionManagerProvider, mainThreadProvider);
  }

  /**
   * Builds the view model from values that are already resolved. It does not call
   * injectMainThread, so an instance obtained here has not had the scheduler set; get performs
   * that step itself, at the line after its call to this method.
   */
  public static MainActivityViewModel newMainActivityViewModel(
      MainActivityState.Machine stateMachine, Preferences preferences,
      AccountManager accountManager, VisitorManager visitorManager,
      NotificationsApiController notificationsApiController, AnalyticsTracker analyticsTracker,
      DeveloperPreferences developerPreferences, CrashReporter crashReporter,
      ProfileImageManager profileImageManager, StorefrontApiController storeFrontApiController,
      CacheController cacheController, StoreConfiguration storeConfiguration,
      ConsentManager consentManager, EmarsysExtensionManager emarsysExtensionManager) {
    return new MainActivityViewModel(stateMachine, preferences, accountManager, visitorManager, notificationsApiController, analyticsTracker, developerPreferences, crashReporter, profileImageManager, storeFrontApiController, cacheController, storeConfiguration, consentManager, emarsysExtensionManager);
  }
}
