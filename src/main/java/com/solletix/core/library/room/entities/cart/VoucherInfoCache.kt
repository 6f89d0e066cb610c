package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.models.loyalty.VoucherInfo

/** Title and description of a voucher, copied when it is added to the cart. */
data class VoucherInfoCache(
    val title: String?,
    val description: String?
) {
    companion object {
        @JvmStatic
        fun create(voucher: Voucher): VoucherInfoCache = VoucherInfoCache(voucher.title, voucher.description)

        /** Presents a cached voucher as VoucherInfo; the voucher id is read once, from the cart line. */
        class Adapter(private val cache: VoucherInfoCache?, cartItemLocalState: VoucherCartItemLocalState) : VoucherInfo {
            val voucherId: String? = cartItemLocalState.voucherId

            override val title: String? get() = cache?.title

            override val description: String? get() = cache?.description
        }
    }
}
