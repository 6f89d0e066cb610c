package com.solletix.core.library.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#providesPackageVersionCode()}.
 */
public final class ApplicationModule_ProvidesPackageVersionCodeFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPackageVersionCodeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.providesPackageVersionCode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPackageVersionCodeFactory(module);
  }

  public static String proxyProvidesPackageVersionCode(ApplicationModule instance) {
    return instance.providesPackageVersionCode();
  }
}
