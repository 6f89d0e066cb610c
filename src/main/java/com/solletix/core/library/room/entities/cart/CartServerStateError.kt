package com.solletix.core.library.room.entities.cart

/**
 * An error the server reports for the cart or one of its items (by id, previous id or temporary
 * id). Stored as JSON inside the cart_server_state row.
 */
data class CartServerStateError(
    val type: String = "",
    val message: String? = null,
    val code: String? = null,
    val id: String? = null,
    val previousId: String? = null,
    val tempId: String? = null
)
