package com.solletix.core.library.room.entities.cart

/**
 * The default empty itemId exists so Gson (the Room converters) can build the object without arguments.
 */
open class CartServerStatePromotionalItem(
        var itemId: String = ""
)
