package com.solletix.core.library.room.entities.cart

/** A promotion the server applied to one cart item. */
data class CartItemServerStatePromotionItem(
    val id: String?,
    val name: String?,
    val type: String?
)
