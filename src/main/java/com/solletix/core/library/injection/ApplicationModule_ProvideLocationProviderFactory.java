/*
 * Supplies a LocationProvider built by ApplicationModule.provideLocationProvider from an Android
 * Context. get() resolves the context provider on each call, hands the context to the module and
 * throws a NullPointerException if the module returns null. The static proxy method performs the
 * same module call on a context the caller passes in and returns the result without the null
 * check.
 */
package com.solletix.core.library.injection;

import android.content.Context;

import com.solletix.core.repositories.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLocationProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    return Preconditions.checkNotNull(module.provideLocationProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProvider> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLocationProviderFactory(module, contextProvider);
  }

  public static LocationProvider proxyProvideLocationProvider(ApplicationModule instance,
      Context context) {
    return instance.provideLocationProvider(context);
  }
}
