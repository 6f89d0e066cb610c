package com.solletix.core.views.storehub

import com.solletix.core.models.loyalty.Voucher

/** A row of the store hub's list: one voucher, or the placeholder shown when there is none. */
sealed class VouchersItem {
    data class VoucherItem(val voucher: Voucher) : VouchersItem()
    object NoVoucher : VouchersItem()
}
