package com.solletix.core.models.orders

import com.solletix.core.jsonmodels.Address

/**
 * An order of the account's order history: its status, the store it is picked up at (null for a
 * delivery), when it was placed, its lines, its addresses and its totals.
 */
data class Order(
    val id: String,
    val status: String,
    val storeId: String?,
    val created: String,
    val items: List<Item>,
    val grandTotal: Double?,
    val subtotal: Double? = null,
    val shippingCosts: Double? = null,
    val shippingAddress: Address? = null,
    val billingAddress: Address? = null,
) {
    data class Item(val productId: String, val variantId: String?, val quantity: Int, val price: Double?)

    /** An order to pick up in a store (the store-hub list shows these apart from the others). */
    val isPickup: Boolean
        get() = storeId != null
}
