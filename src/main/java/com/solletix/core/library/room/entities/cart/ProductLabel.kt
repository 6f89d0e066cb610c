package com.solletix.core.library.room.entities.cart

/**
 * A label shown on a product (text on a coloured badge). Colours are ARGB ints, null when the API
 * gives none; [custom] is the API's free-form extra value, passed on to extensions as is.
 */
data class ProductLabel(
    val id: String,
    val displayText: String? = null,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val custom: Any? = null
)
