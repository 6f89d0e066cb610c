package com.solletix.core.library.analytics;

import com.solletix.core.library.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppInstanceIdManager on every get() call; the component scopes
 * it.
 */
public final class AppInstanceIdManager_Factory implements Factory<AppInstanceIdManager> {
  private final Provider<Preferences> preferencesProvider;

  public AppInstanceIdManager_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppInstanceIdManager get() {
    return new AppInstanceIdManager(preferencesProvider.get());
  }

  public static Factory<AppInstanceIdManager> create(Provider<Preferences> preferencesProvider) {
    return new AppInstanceIdManager_Factory(preferencesProvider);
  }
}
