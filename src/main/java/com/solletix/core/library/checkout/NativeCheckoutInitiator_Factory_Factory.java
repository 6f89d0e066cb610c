package com.solletix.core.library.checkout;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NativeCheckoutInitiator.Factory. The argument order in get matches that class's constructor.
 */
public final class NativeCheckoutInitiator_Factory_Factory implements Factory<NativeCheckoutInitiator.Factory> {
  private final Provider<Database> databaseProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CountriesApiController> countriesApiControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProductCartItemViewModel.Factory> productCartItemFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NativeCheckoutInitiator_Factory_Factory(Provider<Database> databaseProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProductCartItemViewModel.Factory> productCartItemFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.countriesApiControllerProvider = countriesApiControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.productCartItemFactoryProvider = productCartItemFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public NativeCheckoutInitiator.Factory get() {
    return new NativeCheckoutInitiator.Factory(databaseProvider.get(), apiServiceProvider.get(), mainThreadProvider.get(), accountManagerProvider.get(), countriesApiControllerProvider.get(), analyticsProvider.get(), productCartItemFactoryProvider.get(), sessionManagerProvider.get());
  }

  public static Factory<NativeCheckoutInitiator.Factory> create(Provider<Database> databaseProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProductCartItemViewModel.Factory> productCartItemFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NativeCheckoutInitiator_Factory_Factory(databaseProvider, apiServiceProvider, mainThreadProvider, accountManagerProvider, countriesApiControllerProvider, analyticsProvider, productCartItemFactoryProvider, sessionManagerProvider);
  }
}
