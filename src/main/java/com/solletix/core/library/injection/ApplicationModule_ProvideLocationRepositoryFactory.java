package com.solletix.core.library.injection;

import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.repositories.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideLocationRepository(LocationRepository)}.
 */
public final class ApplicationModule_ProvideLocationRepositoryFactory implements Factory<ILocationRepository> {
  private final ApplicationModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public ApplicationModule_ProvideLocationRepositoryFactory(ApplicationModule module, Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public ILocationRepository get() {
    return Preconditions.checkNotNull(module.provideLocationRepository(locationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILocationRepository> create(ApplicationModule module, Provider<LocationRepository> locationRepositoryProvider) {
    return new ApplicationModule_ProvideLocationRepositoryFactory(module, locationRepositoryProvider);
  }

  public static ILocationRepository proxyProvideLocationRepository(ApplicationModule instance, LocationRepository locationRepository) {
    return instance.provideLocationRepository(locationRepository);
  }
}
