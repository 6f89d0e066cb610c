package com.solletix.core.library.room.entities.cart

/**
 * Gson (the Room converters) builds it through its no-argument constructor, so every field has a default.
 */
open class CartServerStateError(
        var type: String = "",
        var message: String? = null,
        var code: String? = null,
        var id: String? = null,
        var previousId: String? = null,
        var tempId: String? = null
)
