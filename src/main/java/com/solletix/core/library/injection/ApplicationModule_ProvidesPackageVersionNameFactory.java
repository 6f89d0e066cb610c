package com.solletix.core.library.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#providesPackageVersionName()}.
 */
public final class ApplicationModule_ProvidesPackageVersionNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPackageVersionNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.providesPackageVersionName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPackageVersionNameFactory(module);
  }

  public static String proxyProvidesPackageVersionName(ApplicationModule instance) {
    return instance.providesPackageVersionName();
  }
}
