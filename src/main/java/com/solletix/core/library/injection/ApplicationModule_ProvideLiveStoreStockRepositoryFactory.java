package com.solletix.core.library.injection;

import com.solletix.core.repositories.LiveStoreStockRepository;
import com.solletix.core.repositories.StoreStockRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideLiveStoreStockRepository(LiveStoreStockRepository)}.
 */
public final class ApplicationModule_ProvideLiveStoreStockRepositoryFactory implements Factory<StoreStockRepository> {
  private final ApplicationModule module;

  private final Provider<LiveStoreStockRepository> liveStoreStockRepositoryProvider;

  public ApplicationModule_ProvideLiveStoreStockRepositoryFactory(ApplicationModule module, Provider<LiveStoreStockRepository> liveStoreStockRepositoryProvider) {
    this.module = module;
    this.liveStoreStockRepositoryProvider = liveStoreStockRepositoryProvider;
  }

  @Override
  public StoreStockRepository get() {
    return Preconditions.checkNotNull(module.provideLiveStoreStockRepository(liveStoreStockRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreStockRepository> create(ApplicationModule module, Provider<LiveStoreStockRepository> liveStoreStockRepositoryProvider) {
    return new ApplicationModule_ProvideLiveStoreStockRepositoryFactory(module, liveStoreStockRepositoryProvider);
  }

  public static StoreStockRepository proxyProvideLiveStoreStockRepository(ApplicationModule instance, LiveStoreStockRepository liveStoreStockRepository) {
    return instance.provideLiveStoreStockRepository(liveStoreStockRepository);
  }
}
