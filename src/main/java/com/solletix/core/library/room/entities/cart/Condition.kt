package com.solletix.core.library.room.entities.cart

/** The condition of an approaching promotion: its kind and the amount still to go. */
data class Condition(
    val type: String?,
    val remainingAmount: Double?
)
