package com.solletix.core.util;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StorefrontApiController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new BookmarkedStoresManager on every get() call.
 */
public final class BookmarkedStoresManager_Factory implements Factory<BookmarkedStoresManager> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public BookmarkedStoresManager_Factory(Provider<AccountManager> accountManagerProvider, Provider<Preferences> preferencesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  @Override
  public BookmarkedStoresManager get() {
    return new BookmarkedStoresManager(accountManagerProvider.get(), preferencesProvider.get(), storefrontApiControllerProvider.get());
  }

  public static Factory<BookmarkedStoresManager> create(Provider<AccountManager> accountManagerProvider, Provider<Preferences> preferencesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new BookmarkedStoresManager_Factory(accountManagerProvider, preferencesProvider, storefrontApiControllerProvider);
  }
}
