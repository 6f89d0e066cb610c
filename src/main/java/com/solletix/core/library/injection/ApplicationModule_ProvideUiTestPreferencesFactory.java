package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.preferences.UiTestPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideUiTestPreferences(Preferences)}.
 */
public final class ApplicationModule_ProvideUiTestPreferencesFactory implements Factory<UiTestPreferences> {
  private final ApplicationModule module;

  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvideUiTestPreferencesFactory(ApplicationModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UiTestPreferences get() {
    return Preconditions.checkNotNull(module.provideUiTestPreferences(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UiTestPreferences> create(ApplicationModule module, Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvideUiTestPreferencesFactory(module, preferencesProvider);
  }

  public static UiTestPreferences proxyProvideUiTestPreferences(ApplicationModule instance, Preferences preferences) {
    return instance.provideUiTestPreferences(preferences);
  }
}
