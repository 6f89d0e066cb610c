package com.solletix.core.repositories;

import com.solletix.core.library.datasources.VouchersDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new HSVoucherRepository on every get() call; the component scopes it where it binds it. */
public final class HSVoucherRepository_Factory implements Factory<HSVoucherRepository> {
  private final Provider<VouchersDatasource> vouchersDatasourceProvider;

  public HSVoucherRepository_Factory(Provider<VouchersDatasource> vouchersDatasourceProvider) {
    this.vouchersDatasourceProvider = vouchersDatasourceProvider;
  }

  @Override
  public HSVoucherRepository get() {
    return new HSVoucherRepository(vouchersDatasourceProvider.get());
  }

  public static HSVoucherRepository_Factory create(Provider<VouchersDatasource> vouchersDatasourceProvider) {
    return new HSVoucherRepository_Factory(vouchersDatasourceProvider);
  }
}
