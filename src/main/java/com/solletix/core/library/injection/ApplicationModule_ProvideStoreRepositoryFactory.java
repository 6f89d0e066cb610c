package com.solletix.core.library.injection;

import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.StoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideStoreRepository(StoreRepository)}.
 */
public final class ApplicationModule_ProvideStoreRepositoryFactory implements Factory<IStoreRepository> {
  private final ApplicationModule module;

  private final Provider<StoreRepository> storeRepositoryProvider;

  public ApplicationModule_ProvideStoreRepositoryFactory(ApplicationModule module, Provider<StoreRepository> storeRepositoryProvider) {
    this.module = module;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public IStoreRepository get() {
    return Preconditions.checkNotNull(module.provideStoreRepository(storeRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IStoreRepository> create(ApplicationModule module, Provider<StoreRepository> storeRepositoryProvider) {
    return new ApplicationModule_ProvideStoreRepositoryFactory(module, storeRepositoryProvider);
  }

  public static IStoreRepository proxyProvideStoreRepository(ApplicationModule instance, StoreRepository storeRepository) {
    return instance.provideStoreRepository(storeRepository);
  }
}
