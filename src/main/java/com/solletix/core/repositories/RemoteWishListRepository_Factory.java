package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.ProductParser;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new RemoteWishListRepository on every get() call; the component scopes it where it binds it. */
public final class RemoteWishListRepository_Factory implements Factory<RemoteWishListRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProductParser> productParserProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public RemoteWishListRepository_Factory(Provider<ApiService> apiServiceProvider, Provider<ProductParser> productParserProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.productParserProvider = productParserProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public RemoteWishListRepository get() {
    return new RemoteWishListRepository(apiServiceProvider.get(), productParserProvider.get(), accountManagerProvider.get(), mainThreadProvider.get());
  }

  public static RemoteWishListRepository_Factory create(Provider<ApiService> apiServiceProvider, Provider<ProductParser> productParserProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider) {
    return new RemoteWishListRepository_Factory(apiServiceProvider, productParserProvider, accountManagerProvider, mainThreadProvider);
  }
}
