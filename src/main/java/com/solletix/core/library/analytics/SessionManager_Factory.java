package com.solletix.core.library.analytics;

import com.solletix.core.library.preferences.Preferences;

import dagger.internal.Factory;

import java.util.concurrent.Callable;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SessionManager on every get() call; the component scopes it.
 */
public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<Callable<Long>> systemTimeProvider;

  public SessionManager_Factory(Provider<Preferences> preferencesProvider,
      Provider<Callable<Long>> systemTimeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.systemTimeProvider = systemTimeProvider;
  }

  @Override
  public SessionManager get() {
    return new SessionManager(preferencesProvider.get(), systemTimeProvider.get());
  }

  public static Factory<SessionManager> create(Provider<Preferences> preferencesProvider,
      Provider<Callable<Long>> systemTimeProvider) {
    return new SessionManager_Factory(preferencesProvider, systemTimeProvider);
  }
}
