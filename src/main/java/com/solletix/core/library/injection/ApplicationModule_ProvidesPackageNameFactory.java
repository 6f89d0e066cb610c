package com.solletix.core.library.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#providesPackageName()}.
 */
public final class ApplicationModule_ProvidesPackageNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPackageNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.providesPackageName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPackageNameFactory(module);
  }

  public static String proxyProvidesPackageName(ApplicationModule instance) {
    return instance.providesPackageName();
  }
}
