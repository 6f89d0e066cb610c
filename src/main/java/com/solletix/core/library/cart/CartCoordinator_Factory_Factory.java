package com.solletix.core.library.cart;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.room.Database;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.cart.VoucherCartItem;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CartCoordinator.Factory. The argument order in get matches that class's constructor.
 */
public final class CartCoordinator_Factory_Factory implements Factory<CartCoordinator.Factory> {
  private final Provider<Database> databaseProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ProductCartItem.Factory> productItemFactoryProvider;

  private final Provider<VoucherCartItem.Factory> voucherItemFactoryProvider;

  private final Provider<CartServerOperation.Factory> serverOperationFactoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public CartCoordinator_Factory_Factory(Provider<Database> databaseProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<ProductCartItem.Factory> productItemFactoryProvider,
      Provider<VoucherCartItem.Factory> voucherItemFactoryProvider,
      Provider<CartServerOperation.Factory> serverOperationFactoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.databaseProvider = databaseProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.productItemFactoryProvider = productItemFactoryProvider;
    this.voucherItemFactoryProvider = voucherItemFactoryProvider;
    this.serverOperationFactoryProvider = serverOperationFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CartCoordinator.Factory get() {
    return new CartCoordinator.Factory(databaseProvider.get(), mainThreadProvider.get(), productItemFactoryProvider.get(), voucherItemFactoryProvider.get(), serverOperationFactoryProvider.get(), accountManagerProvider.get(), analyticsTrackerProvider.get(), crashReporterProvider.get());
  }

  public static Factory<CartCoordinator.Factory> create(Provider<Database> databaseProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<ProductCartItem.Factory> productItemFactoryProvider,
      Provider<VoucherCartItem.Factory> voucherItemFactoryProvider,
      Provider<CartServerOperation.Factory> serverOperationFactoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new CartCoordinator_Factory_Factory(databaseProvider, mainThreadProvider, productItemFactoryProvider, voucherItemFactoryProvider, serverOperationFactoryProvider, accountManagerProvider, analyticsTrackerProvider, crashReporterProvider);
  }
}
