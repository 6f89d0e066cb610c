package com.solletix.core.library.injection;

import com.solletix.core.util.SystemUtilProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#provideSystemUtilProvider()}.
 */
public final class ApplicationModule_ProvideSystemUtilProviderFactory implements Factory<SystemUtilProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSystemUtilProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SystemUtilProvider get() {
    return Preconditions.checkNotNull(module.provideSystemUtilProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemUtilProvider> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSystemUtilProviderFactory(module);
  }

  public static SystemUtilProvider proxyProvideSystemUtilProvider(ApplicationModule instance) {
    return instance.provideSystemUtilProvider();
  }
}
