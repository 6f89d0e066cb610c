package com.solletix.core.repositories;

import com.solletix.core.library.datasources.VouchersDatasource;

import javax.inject.Inject;

/** The vouchers of the shop's own backend, through the vouchers datasource. */
public class HSVoucherRepository implements IVoucherRepository {

  private final VouchersDatasource vouchersDatasource;

  @Inject
  public HSVoucherRepository(
      VouchersDatasource vouchersDatasource) {
    this.vouchersDatasource = vouchersDatasource;
  }
}
