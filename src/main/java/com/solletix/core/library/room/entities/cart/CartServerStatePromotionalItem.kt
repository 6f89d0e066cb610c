package com.solletix.core.library.room.entities.cart

/** The product id of one bonus product on offer. */
data class CartServerStatePromotionalItem(
    val itemId: String = ""
)
