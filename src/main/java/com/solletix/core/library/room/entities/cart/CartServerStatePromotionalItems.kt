package com.solletix.core.library.room.entities.cart

/**
 * The bonus products the cart may add for free, all belonging to one promotional item id.
 */
data class CartServerStatePromotionalItems(
    val itemIds: List<CartServerStatePromotionalItem> = emptyList(),
    val promotionalItemId: String = ""
)
