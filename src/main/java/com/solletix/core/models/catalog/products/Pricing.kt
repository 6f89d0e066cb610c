package com.solletix.core.models.catalog.products

/**
 * The prices of a product as the API gives them.
 */
data class Pricing(
    override val effectivePrice: Double?,
    override val originalPrice: Double?,
    override val isFreeOfCharge: Boolean = false,
) : PriceInfo
