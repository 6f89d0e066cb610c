package com.solletix.core.viewmodels.onboarding;

import android.content.Context;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for OnboardingPushNotificationsViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class OnboardingPushNotificationsViewModel_Dependencies_Factory implements Factory<OnboardingPushNotificationsViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public OnboardingPushNotificationsViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public OnboardingPushNotificationsViewModel.Dependencies get() {
    return new OnboardingPushNotificationsViewModel.Dependencies(resourcesProvider.get(), contextProvider.get(), preferencesProvider.get(), analyticsTrackerProvider.get(), notificationsApiControllerProvider.get(), storeConfigurationProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static OnboardingPushNotificationsViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new OnboardingPushNotificationsViewModel_Dependencies_Factory(resourcesProvider, contextProvider, preferencesProvider, analyticsTrackerProvider, notificationsApiControllerProvider, storeConfigurationProvider, mainThreadSchedulerProvider);
  }
}
