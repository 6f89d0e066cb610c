package com.solletix.core.library.cart

import com.solletix.core.jsonmodels.Cart
import com.solletix.core.library.room.Database
import com.solletix.core.models.cart.CartItemState

/**
 * The two ends of a cart request: the body sent (the local product and voucher lines as the cart
 * API reads them) and the answer stored as the cart's new server state with its item rows.
 */
object CartRequest {

    @JvmStatic
    fun body(products: List<CartItemState.Local>, vouchers: List<CartItemState.Local>): Map<String, Any> =
        linkedMapOf(
            "items" to products.map { it.jsonRequestRepresentation },
            "vouchers" to vouchers.map { it.jsonRequestRepresentation },
        )

    /**
     * Stores the server's answer for the local cart [cartLocalStateIdentifier], tagged with the
     * version hash of the local state it was sent from, and returns the new server state's key.
     */
    @JvmStatic
    fun store(db: Database, cart: Cart, cartLocalStateIdentifier: String, versionHash: Int): Long {
        val parser = CartParser()
        val state = parser.parse(cart, cartLocalStateIdentifier).copy(cartVersionHash = versionHash)
        val key = db.cartDao().insertCartServerState(state)
        cart.items?.forEach { parser.parseCartItem(db, it, key) }
        cart.vouchers?.forEach { parser.parseVoucher(db, it, key) }
        return key
    }
}
