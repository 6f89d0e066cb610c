package com.solletix.core.repositories;

/** The voucher data the screens ask for, as the application module binds it. */
public interface IVoucherRepository {
}
