package com.solletix.core.models.loyalty

/**
 * What a voucher shows: its title and description.
 */
interface VoucherInfo {
    val title: String?
    val description: String?
}

/**
 * A loyalty voucher of an account; its [barcode] is shown as a Code 128 barcode and it can be
 * added to the cart by [id].
 */
data class Voucher(
    @JvmField val id: String,
    override val title: String?,
    override val description: String?,
    val barcode: String?,
) : VoucherInfo
