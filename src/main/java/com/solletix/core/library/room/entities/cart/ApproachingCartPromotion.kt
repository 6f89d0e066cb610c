package com.solletix.core.library.room.entities.cart

/** A promotion the cart is close to reaching, and what is still missing for it. */
data class ApproachingCartPromotion(
    val type: String?,
    val condition: Condition?
)
