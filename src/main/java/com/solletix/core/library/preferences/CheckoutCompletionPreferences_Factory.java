package com.solletix.core.library.preferences;

import com.solletix.core.library.encryption.SecurePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new CheckoutCompletionPreferences over the provided
 * SecurePreferences on every get() call.
 */
public final class CheckoutCompletionPreferences_Factory implements Factory<CheckoutCompletionPreferences> {
  private final Provider<SecurePreferences> securePreferencesProvider;

  public CheckoutCompletionPreferences_Factory(Provider<SecurePreferences> securePreferencesProvider) {
    this.securePreferencesProvider = securePreferencesProvider;
  }

  @Override
  public CheckoutCompletionPreferences get() {
    return new CheckoutCompletionPreferences(securePreferencesProvider.get());
  }

  public static Factory<CheckoutCompletionPreferences> create(
      Provider<SecurePreferences> securePreferencesProvider) {
    return new CheckoutCompletionPreferences_Factory(securePreferencesProvider);
  }
}
