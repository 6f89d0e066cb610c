package com.solletix.core.library.analytics.middleware;

import android.content.Context;
import com.solletix.core.library.analytics.AppInstanceIdManager;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.ApplicationType;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped AnalyticsService.Dependencies on every get() call.
 */
public final class AnalyticsService_Dependencies_Factory implements Factory<AnalyticsService.Dependencies> {
  private final Provider<Context> contextProvider;
  private final Provider<Scheduler> mainThreadSchedulerProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<String> packageVersionNameProvider;
  private final Provider<String> packageNameProvider;
  private final Provider<String> packageVersionCodeProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<AppInstanceIdManager> appInstanceIdManagerProvider;
  private final Provider<ApplicationType> applicationTypeProvider;

  public AnalyticsService_Dependencies_Factory(Provider<Context> contextProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<String> packageVersionNameProvider,
      Provider<String> packageNameProvider,
      Provider<String> packageVersionCodeProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppInstanceIdManager> appInstanceIdManagerProvider,
      Provider<ApplicationType> applicationTypeProvider) {
    this.contextProvider = contextProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.packageVersionNameProvider = packageVersionNameProvider;
    this.packageNameProvider = packageNameProvider;
    this.packageVersionCodeProvider = packageVersionCodeProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appInstanceIdManagerProvider = appInstanceIdManagerProvider;
    this.applicationTypeProvider = applicationTypeProvider;
  }

  @Override
  public AnalyticsService.Dependencies get() {
    return new AnalyticsService.Dependencies(contextProvider.get(), mainThreadSchedulerProvider.get(), storeConfigurationProvider.get(), apiServiceProvider.get(), preferencesProvider.get(), packageVersionNameProvider.get(), packageNameProvider.get(), packageVersionCodeProvider.get(), sessionManagerProvider.get(), appInstanceIdManagerProvider.get(), applicationTypeProvider.get());
  }

  public static Factory<AnalyticsService.Dependencies> create(Provider<Context> contextProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<String> packageVersionNameProvider,
      Provider<String> packageNameProvider,
      Provider<String> packageVersionCodeProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppInstanceIdManager> appInstanceIdManagerProvider,
      Provider<ApplicationType> applicationTypeProvider) {
    return new AnalyticsService_Dependencies_Factory(contextProvider, mainThreadSchedulerProvider, storeConfigurationProvider, apiServiceProvider, preferencesProvider, packageVersionNameProvider, packageNameProvider, packageVersionCodeProvider, sessionManagerProvider, appInstanceIdManagerProvider, applicationTypeProvider);
  }
}
