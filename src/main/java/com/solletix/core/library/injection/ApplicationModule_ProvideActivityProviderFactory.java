/*
 * Wraps ApplicationModule.provideActivityProvider as a Dagger Factory. Every get() calls the
 * module again and fails with the given message if it returns null. The static proxy calls the
 * module without that null check.
 */
package com.solletix.core.library.injection;

import com.solletix.core.interfaces.ActivityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideActivityProviderFactory implements Factory<ActivityProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideActivityProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ActivityProvider get() {
    return Preconditions.checkNotNull(module.provideActivityProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityProvider> create(ApplicationModule module) {
    return new ApplicationModule_ProvideActivityProviderFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideActivityProvider()}.
   */
  public static ActivityProvider proxyProvideActivityProvider(ApplicationModule instance) {
    return instance.provideActivityProvider();
  }
}
