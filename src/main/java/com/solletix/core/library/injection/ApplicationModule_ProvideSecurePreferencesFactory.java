package com.solletix.core.library.injection;

import com.solletix.core.library.encryption.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#provideSecurePreferences()}.
 */
public final class ApplicationModule_ProvideSecurePreferencesFactory implements Factory<SecurePreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSecurePreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SecurePreferences get() {
    return Preconditions.checkNotNull(module.provideSecurePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurePreferences> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSecurePreferencesFactory(module);
  }

  public static SecurePreferences proxyProvideSecurePreferences(ApplicationModule instance) {
    return instance.provideSecurePreferences();
  }
}
