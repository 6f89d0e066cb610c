package com.solletix.core.repositories;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new UserWishListRepository on every get() call; the component scopes it where it binds it. */
public final class UserWishListRepository_Factory implements Factory<UserWishListRepository> {
  private final Provider<LocalWishListRepository> localWishListRepositoryProvider;

  private final Provider<RemoteWishListRepository> remoteWishListRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public UserWishListRepository_Factory(Provider<LocalWishListRepository> localWishListRepositoryProvider, Provider<RemoteWishListRepository> remoteWishListRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<CrashReporter> crashReporterProvider) {
    this.localWishListRepositoryProvider = localWishListRepositoryProvider;
    this.remoteWishListRepositoryProvider = remoteWishListRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public UserWishListRepository get() {
    return new UserWishListRepository(localWishListRepositoryProvider.get(), remoteWishListRepositoryProvider.get(), storeConfigurationProvider.get(), crashReporterProvider.get());
  }

  public static UserWishListRepository_Factory create(Provider<LocalWishListRepository> localWishListRepositoryProvider, Provider<RemoteWishListRepository> remoteWishListRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<CrashReporter> crashReporterProvider) {
    return new UserWishListRepository_Factory(localWishListRepositoryProvider, remoteWishListRepositoryProvider, storeConfigurationProvider, crashReporterProvider);
  }
}
