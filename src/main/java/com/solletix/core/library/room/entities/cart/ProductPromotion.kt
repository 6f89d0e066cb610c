package com.solletix.core.library.room.entities.cart

/**
 * A promotion a product takes part in, as the product API lists it.
 */
data class ProductPromotion(
    val id: String,
    val name: String? = null
)
