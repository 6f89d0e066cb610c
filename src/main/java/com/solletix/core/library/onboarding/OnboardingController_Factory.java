package com.solletix.core.library.onboarding;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import java.util.concurrent.Callable;

import javax.inject.Provider;

/**
 * Dagger factory for OnboardingController; argument order follows its constructor. Unscoped:
 * every get() builds a new controller.
 */
public final class OnboardingController_Factory implements Factory<OnboardingController> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  private final Provider<Callable<Long>> systemTimeProvider;

  public OnboardingController_Factory(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<Callable<Long>> systemTimeProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
    this.systemTimeProvider = systemTimeProvider;
  }

  @Override
  public OnboardingController get() {
    return new OnboardingController(
        contextProvider.get(),
        preferencesProvider.get(),
        storeConfigurationProvider.get(),
        accountManagerProvider.get(),
        notificationsApiControllerProvider.get(),
        systemTimeProvider.get());
  }

  public static Factory<OnboardingController> create(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<Callable<Long>> systemTimeProvider) {
    return new OnboardingController_Factory(
        contextProvider,
        preferencesProvider,
        storeConfigurationProvider,
        accountManagerProvider,
        notificationsApiControllerProvider,
        systemTimeProvider);
  }
}
