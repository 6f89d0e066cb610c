package com.solletix.core.library.accounts;

import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.room.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AccountStore; argument order follows its constructor.
 */
public final class AccountStore_Factory implements Factory<AccountStore> {
  private final Provider<Database> databaseProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  public AccountStore_Factory(
      Provider<Database> databaseProvider,
      Provider<SecurePreferences> securePreferencesProvider) {
    this.databaseProvider = databaseProvider;
    this.securePreferencesProvider = securePreferencesProvider;
  }

  @Override
  public AccountStore get() {
    return new AccountStore(databaseProvider.get(), securePreferencesProvider.get());
  }

  public static Factory<AccountStore> create(
      Provider<Database> databaseProvider,
      Provider<SecurePreferences> securePreferencesProvider) {
    return new AccountStore_Factory(databaseProvider, securePreferencesProvider);
  }
}
