package com.solletix.core.models.cart

import com.solletix.core.library.room.entities.cart.CartItemServerStatePromotionItem

/** A promotion the server applied to cart items, as the cart's promotion drawer shows it. */
data class Promotion(val id: String?, val name: String?, val type: String?) {
    companion object {
        @JvmStatic
        fun create(item: CartItemServerStatePromotionItem): Promotion = Promotion(item.id, item.name, item.type)
    }
}
