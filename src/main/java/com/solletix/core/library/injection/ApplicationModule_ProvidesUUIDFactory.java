package com.solletix.core.library.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Dagger factory for {@link ApplicationModule#providesUUID()}.
 */
public final class ApplicationModule_ProvidesUUIDFactory implements Factory<Callable<UUID>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesUUIDFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Callable<UUID> get() {
    return Preconditions.checkNotNull(module.providesUUID(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Callable<UUID>> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesUUIDFactory(module);
  }

  public static Callable<UUID> proxyProvidesUUID(ApplicationModule instance) {
    return instance.providesUUID();
  }
}
