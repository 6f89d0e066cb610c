package com.solletix.core.library.wishlist

import com.solletix.core.models.catalog.products.PriceInfo

/**
 * What the trackers record of a product added to or removed from the favourites.
 */
data class AnalyticsFavoritesProductInfo(
    val sku: String,
    val name: String?,
    val pricing: PriceInfo
)
