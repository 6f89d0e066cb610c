package com.solletix.core.library.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

/**
 * Dagger factory for {@link ApplicationModule#providesSystemTime()}.
 */
public final class ApplicationModule_ProvidesSystemTimeFactory implements Factory<Callable<Long>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesSystemTimeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Callable<Long> get() {
    return Preconditions.checkNotNull(module.providesSystemTime(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Callable<Long>> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSystemTimeFactory(module);
  }

  public static Callable<Long> proxyProvidesSystemTime(ApplicationModule instance) {
    return instance.providesSystemTime();
  }
}
