package com.solletix.core.models.orders

/**
 * An order of the account's order history: its status, the store it is picked up at (null for a
 * delivery), when it was placed, its lines and grand total.
 */
data class Order(
    val id: String,
    val status: String,
    val storeId: String?,
    val created: String,
    val items: List<Item>,
    val grandTotal: Double?,
) {
    data class Item(val productId: String, val variantId: String?, val quantity: Int, val price: Double?)

    /** An order to pick up in a store (the store-hub list shows these apart from the others). */
    val isPickup: Boolean
        get() = storeId != null
}
