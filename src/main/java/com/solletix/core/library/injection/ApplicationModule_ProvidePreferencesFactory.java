package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#providePreferences()}.
 */
public final class ApplicationModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Preferences get() {
    return Preconditions.checkNotNull(module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preferences> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferencesFactory(module);
  }

  public static Preferences proxyProvidePreferences(ApplicationModule instance) {
    return instance.providePreferences();
  }
}
