/*
 * Pairs a promotional item id with item entries; every field has a default.
 */
package com.solletix.core.library.room.entities.cart

open class CartServerStatePromotionalItems(
        var itemIds: List<CartServerStatePromotionalItem> = emptyList(),
        var promotionalItemId: String = ""
)
