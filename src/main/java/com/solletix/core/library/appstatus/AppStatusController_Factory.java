package com.solletix.core.library.appstatus;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.reactive.RxOkHttpWrapper;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Dagger factory that builds a new AppStatusController on every get() call.
 */
public final class AppStatusController_Factory implements Factory<AppStatusController> {
  private final Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;
  private final Provider<Scheduler> computationSchedulerProvider;
  private final Provider<Scheduler> mainThreadSchedulerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;
  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  public AppStatusController_Factory(Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.rxOkHttpWrapperProvider = rxOkHttpWrapperProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  @Override
  public AppStatusController get() {
    return new AppStatusController(rxOkHttpWrapperProvider.get(), storeConfigurationProvider.get(),
        computationSchedulerProvider.get(), mainThreadSchedulerProvider.get(), contextProvider.get(),
        accountManagerProvider.get(), storefrontApiControllerProvider.get(),
        developerPreferencesProvider.get());
  }

  public static AppStatusController_Factory create(Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new AppStatusController_Factory(rxOkHttpWrapperProvider, storeConfigurationProvider,
        computationSchedulerProvider, mainThreadSchedulerProvider, contextProvider,
        accountManagerProvider, storefrontApiControllerProvider, developerPreferencesProvider);
  }
}
