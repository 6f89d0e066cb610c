package com.solletix.core.library.webviewadvancedextensions;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageAdvancedExtension_Dependencies_Factory implements Factory<LocalStorageAdvancedExtension.Dependencies> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public LocalStorageAdvancedExtension_Dependencies_Factory(Provider<Preferences> preferencesProvider, Provider<AccountManager> accountManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public LocalStorageAdvancedExtension.Dependencies get() {
    return newInstance(preferencesProvider.get(), accountManagerProvider.get());
  }

  public static LocalStorageAdvancedExtension_Dependencies_Factory create(Provider<Preferences> preferencesProvider, Provider<AccountManager> accountManagerProvider) {
    return new LocalStorageAdvancedExtension_Dependencies_Factory(preferencesProvider, accountManagerProvider);
  }

  public static LocalStorageAdvancedExtension.Dependencies newInstance(Preferences preferences, AccountManager accountManager) {
    return new LocalStorageAdvancedExtension.Dependencies(preferences, accountManager);
  }
}
