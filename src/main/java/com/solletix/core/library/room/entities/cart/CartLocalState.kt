package com.solletix.core.library.room.entities.cart

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The cart as the user edits it, keyed by its identifier. serverStatePrimaryKey points at the last
 * server answer for this cart (null until the first one arrives); eTag is the server's version tag.
 */
@Entity(tableName = "cart_local_state")
data class CartLocalState(
    @PrimaryKey
    val identifier: String,
    val serverStatePrimaryKey: Long? = null,
    val eTag: String? = null
)
