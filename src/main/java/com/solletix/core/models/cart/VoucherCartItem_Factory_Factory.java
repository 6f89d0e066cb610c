package com.solletix.core.models.cart;

import com.solletix.core.library.room.Database;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for VoucherCartItem.Factory. The argument order in get matches that class's
 * constructor: the database, then the main-thread scheduler.
 */
public final class VoucherCartItem_Factory_Factory implements Factory<VoucherCartItem.Factory> {
  private final Provider<Database> dbProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public VoucherCartItem_Factory_Factory(Provider<Database> dbProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.dbProvider = dbProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public VoucherCartItem.Factory get() {
    return new VoucherCartItem.Factory(dbProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static Factory<VoucherCartItem.Factory> create(Provider<Database> dbProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new VoucherCartItem_Factory_Factory(dbProvider, mainThreadSchedulerProvider);
  }
}
