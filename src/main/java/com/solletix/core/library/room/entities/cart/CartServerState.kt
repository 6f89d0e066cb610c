package com.solletix.core.library.room.entities.cart

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One server answer for a cart. cartServerStateIdentifier is the server's cart id and
 * cartLocalStateIdentifier the local cart it answers. Item rows point here through
 * cartServerStatePrimaryKey and are deleted with it.
 */
@Entity(tableName = "cart_server_state")
data class CartServerState(
    @PrimaryKey(autoGenerate = true)
    val primaryKey: Long = 0,
    val cartServerStateIdentifier: String?,
    val cartLocalStateIdentifier: String?,
    val cartVersionHash: Int = 0,
    val promotionalItems: CartServerStatePromotionalItems? = null,
    val errors: List<CartServerStateError> = emptyList(),
    val totals: CartServerStateTotals? = null,
    val taxIncluded: Boolean = false,
    val approachingPromotions: List<ApproachingCartPromotion> = emptyList()
)
