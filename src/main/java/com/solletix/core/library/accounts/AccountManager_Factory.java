package com.solletix.core.library.accounts;

import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.api.StorefrontScope;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.SystemUtilProvider;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AccountManager; argument order follows its constructor.
 */
public final class AccountManager_Factory implements Factory<AccountManager> {
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<GlobalScope> globalScopeProvider;

  private final Provider<StorefrontScope.Factory> storefrontFactoryProvider;

  private final Provider<StorefrontApiController> sfControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<SystemUtilProvider> systemUtilProviderProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ProfileImageManager> profileImageManagerProvider;

  public AccountManager_Factory(
      Provider<AccountStore> accountStoreProvider,
      Provider<GlobalScope> globalScopeProvider,
      Provider<StorefrontScope.Factory> storefrontFactoryProvider,
      Provider<StorefrontApiController> sfControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<SystemUtilProvider> systemUtilProviderProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ProfileImageManager> profileImageManagerProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.globalScopeProvider = globalScopeProvider;
    this.storefrontFactoryProvider = storefrontFactoryProvider;
    this.sfControllerProvider = sfControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.systemUtilProviderProvider = systemUtilProviderProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileImageManagerProvider = profileImageManagerProvider;
  }

  @Override
  public AccountManager get() {
    return new AccountManager(accountStoreProvider.get(), globalScopeProvider.get(), storefrontFactoryProvider.get(), sfControllerProvider.get(), storeConfigurationProvider.get(), mainThreadProvider.get(), securePreferencesProvider.get(), systemUtilProviderProvider.get(), crashReporterProvider.get(), preferencesProvider.get(), profileImageManagerProvider.get());
  }

  public static Factory<AccountManager> create(
      Provider<AccountStore> accountStoreProvider,
      Provider<GlobalScope> globalScopeProvider,
      Provider<StorefrontScope.Factory> storefrontFactoryProvider,
      Provider<StorefrontApiController> sfControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<SystemUtilProvider> systemUtilProviderProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ProfileImageManager> profileImageManagerProvider) {
    return new AccountManager_Factory(accountStoreProvider, globalScopeProvider, storefrontFactoryProvider, sfControllerProvider, storeConfigurationProvider, mainThreadProvider, securePreferencesProvider, systemUtilProviderProvider, crashReporterProvider, preferencesProvider, profileImageManagerProvider);
  }
}
