package com.solletix.core.repositories;

import com.solletix.core.library.datasources.VouchersDatasource;
import com.solletix.core.models.loyalty.Voucher;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

/** The vouchers of the shop's own backend, through the vouchers datasource. */
public class HSVoucherRepository implements IVoucherRepository {

  private final VouchersDatasource vouchersDatasource;

  @Inject
  public HSVoucherRepository(
      VouchersDatasource vouchersDatasource) {
    this.vouchersDatasource = vouchersDatasource;
  }

  @Override
  public Observable<List<Voucher>> getVouchers() {
    return vouchersDatasource.getVouchers(null);
  }
}
