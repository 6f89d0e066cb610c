package com.solletix.core.library.injection;

import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#provideStoreConfiguration()}.
 */
public final class ApplicationModule_ProvideStoreConfigurationFactory implements Factory<StoreConfiguration> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideStoreConfigurationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StoreConfiguration get() {
    return Preconditions.checkNotNull(module.provideStoreConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreConfiguration> create(ApplicationModule module) {
    return new ApplicationModule_ProvideStoreConfigurationFactory(module);
  }

  public static StoreConfiguration proxyProvideStoreConfiguration(ApplicationModule instance) {
    return instance.provideStoreConfiguration();
  }
}
