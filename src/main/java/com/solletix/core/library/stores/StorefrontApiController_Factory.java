package com.solletix.core.library.stores;

import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StorefrontApiController; argument order follows its constructor.
 */
public final class StorefrontApiController_Factory implements Factory<StorefrontApiController> {
  private final Provider<GlobalScope> globalScopeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<DeveloperPreferences> preferencesProvider;

  private final Provider<UiTestPreferences> uiTestPreferencesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Preferences> androidPreferencesProvider;

  public StorefrontApiController_Factory(
      Provider<GlobalScope> globalScopeProvider,
      Provider<Resources> resourcesProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<DeveloperPreferences> preferencesProvider,
      Provider<UiTestPreferences> uiTestPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Preferences> androidPreferencesProvider) {
    this.globalScopeProvider = globalScopeProvider;
    this.resourcesProvider = resourcesProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiTestPreferencesProvider = uiTestPreferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.androidPreferencesProvider = androidPreferencesProvider;
  }

  @Override
  public StorefrontApiController get() {
    return new StorefrontApiController(globalScopeProvider.get(), resourcesProvider.get(), mainThreadSchedulerProvider.get(), preferencesProvider.get(), uiTestPreferencesProvider.get(), crashReporterProvider.get(), androidPreferencesProvider.get());
  }

  public static Factory<StorefrontApiController> create(
      Provider<GlobalScope> globalScopeProvider,
      Provider<Resources> resourcesProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<DeveloperPreferences> preferencesProvider,
      Provider<UiTestPreferences> uiTestPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Preferences> androidPreferencesProvider) {
    return new StorefrontApiController_Factory(globalScopeProvider, resourcesProvider, mainThreadSchedulerProvider, preferencesProvider, uiTestPreferencesProvider, crashReporterProvider, androidPreferencesProvider);
  }
}
