/*
 * Supplies ScreenOrientationManager instances for Dagger injection: it holds one provider per
 * constructor dependency and resolves them into a new manager whenever get is called.
 */
package com.solletix.core.library.screenorientation;

import com.solletix.core.interfaces.ActivityProvider;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenOrientationManager_Factory implements Factory<ScreenOrientationManager> {
  private final Provider<ActivityProvider> activityProvider;

  /**
   * Supplies the StoreConfiguration that becomes the manager's second constructor argument.
   */
  private final Provider<StoreConfiguration> storefrontConfigurationProvider;

  private final Provider<Preferences> preferencesProvider;

  public ScreenOrientationManager_Factory(
      Provider<ActivityProvider> activityProvider,
      Provider<StoreConfiguration> storefrontConfigurationProvider,
      Provider<Preferences> preferencesProvider) {
    this.activityProvider = activityProvider;
    this.storefrontConfigurationProvider = storefrontConfigurationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ScreenOrientationManager get() {
    // Each call resolves all three providers again and constructs a fresh manager, so this factory
    // caches nothing. The argument order must match the manager's constructor.
    return new ScreenOrientationManager(
        activityProvider.get(), storefrontConfigurationProvider.get(), preferencesProvider.get());
  }

  public static Factory<ScreenOrientationManager> create(
      Provider<ActivityProvider> activityProvider,
      Provider<StoreConfiguration> storefrontConfigurationProvider,
      Provider<Preferences> preferencesProvider) {
    // Each call wraps the given providers in a new factory and passes them on unchanged, without
    // checking them for null.
    return new ScreenOrientationManager_Factory(
        activityProvider, storefrontConfigurationProvider, preferencesProvider);
  }
}
