package com.solletix.core.library.accounts;

import com.solletix.core.library.api.ApiService;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for VisitorManager; argument order follows its constructor.
 */
public final class VisitorManager_Factory implements Factory<VisitorManager> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public VisitorManager_Factory(
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public VisitorManager get() {
    return new VisitorManager(accountManagerProvider.get(), accountStoreProvider.get(), apiServiceProvider.get(), mainThreadProvider.get());
  }

  public static Factory<VisitorManager> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new VisitorManager_Factory(accountManagerProvider, accountStoreProvider, apiServiceProvider, mainThreadProvider);
  }
}
