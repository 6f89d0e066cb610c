package com.solletix.core.repositories;

import com.solletix.core.models.loyalty.Voucher;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/** The voucher data the screens ask for, as the application module binds it. */
public interface IVoucherRepository {

  /** The signed-in member's loyalty vouchers. */
  Observable<List<Voucher>> getVouchers();
}
