package com.solletix.core.library.room.entities.cart

/**
 * The cart's totals as the server computed them; userInfoEntries carries the store's custom total
 * fields.
 */
data class CartServerStateTotals(
    val subtotal: Double,
    val discount: Double?,
    val loyaltyDiscount: Double?,
    val tax: Double?,
    val shipping: Double?,
    val grandTotal: Double,
    val userInfoEntries: List<UserInfoEntry> = emptyList()
) {
    /** The first custom entry with the key, or null. */
    fun getUserInfoEntry(key: String): UserInfoEntry? = userInfoEntries.find { it.key == key }
}
