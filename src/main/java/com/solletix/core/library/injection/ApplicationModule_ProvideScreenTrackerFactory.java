package com.solletix.core.library.injection;

import com.newstore.debug.utils.screentracking.ScreenTracker;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideScreenTracker(StoreConfiguration)}.
 */
public final class ApplicationModule_ProvideScreenTrackerFactory implements Factory<ScreenTracker> {
  private final ApplicationModule module;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public ApplicationModule_ProvideScreenTrackerFactory(ApplicationModule module, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.module = module;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public ScreenTracker get() {
    return Preconditions.checkNotNull(module.provideScreenTracker(storeConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenTracker> create(ApplicationModule module, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ApplicationModule_ProvideScreenTrackerFactory(module, storeConfigurationProvider);
  }

  public static ScreenTracker proxyProvideScreenTracker(ApplicationModule instance, StoreConfiguration storeConfiguration) {
    return instance.provideScreenTracker(storeConfiguration);
  }
}
