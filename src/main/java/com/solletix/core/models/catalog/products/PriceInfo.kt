package com.solletix.core.models.catalog.products

/**
 * The price of a product: what it costs now ([effectivePrice]) and before any discount
 * ([originalPrice]); either is unknown when null.
 */
interface PriceInfo {
    val effectivePrice: Double?
    val originalPrice: Double?
    val isFreeOfCharge: Boolean

    /** How many units the prices are for (a multi-unit offer); null for a single unit. */
    val quantity: Int? get() = null
}
