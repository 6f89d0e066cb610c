package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.catalog.products.PriceInfo

/** The two prices of a product, copied when it is added to the cart. */
data class PriceInfoCache(
    val effectivePrice: Double?,
    val originalPrice: Double?
) {
    companion object {
        @JvmStatic
        fun create(priceInfo: PriceInfo): PriceInfoCache = PriceInfoCache(priceInfo.effectivePrice, priceInfo.originalPrice)
    }
}
