package com.solletix.core.library.room.entities.cart

import com.solletix.core.jsonmodels.Cart_item_prices

/** The prices the server computed for one cart item. */
data class CartItemServerStatePrices(
    val effective: Double,
    val effectiveTaxFree: Double,
    val original: Double,
    val total: Double
) {
    companion object {
        @JvmStatic
        fun create(prices: Cart_item_prices): CartItemServerStatePrices =
            CartItemServerStatePrices(prices.effective, prices.effective_tax_free, prices.original, prices.total)
    }
}
