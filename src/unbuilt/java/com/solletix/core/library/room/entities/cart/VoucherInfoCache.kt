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
            private val id: String? = cartItemLocalState.voucherId

            override fun getVoucherId(): String? = id

            override fun getTitle(): String? = cache?.title

            override fun getDescription(): String? = cache?.description
        }
    }
}
