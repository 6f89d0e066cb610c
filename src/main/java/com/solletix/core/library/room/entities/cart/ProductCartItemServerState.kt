/*
 * Room entity holding a cart item's state as the server reported it, with each row tied to a
 * parent CartServerState row. It implements CartItemState.Server. The identifier is kept as two
 * nullable string columns and rebuilt into a CartItemState.Identifier on every read. The companion
 * factory builds a placeholder row for a local item that has no server state.
 */
package com.solletix.core.library.room.entities.cart

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.solletix.core.models.cart.CartItemState

/**
 * Deleting the parent CartServerState row also deletes its item rows through CASCADE. The child
 * key column is indexed.
 */
@Entity(
    tableName = "product_cart_item_server_state",
    foreignKeys = [
        ForeignKey(entity = CartServerState::class, parentColumns = ["primaryKey"], childColumns = ["cartServerStatePrimaryKey"],
            onDelete = ForeignKey.CASCADE)
    ]
)
data class ProductCartItemServerState(

    @PrimaryKey(autoGenerate = true)
    var primaryKey: Long = 0,

    @NonNull
    var masterProductId: String = "",

    @ColumnInfo(index = true)
    var cartServerStatePrimaryKey: Long,

    var permanentId: String? = null,
    var temporaryId: String? = null,
    var cartItemVersionHash: Int = -1,


    val errorCode: Int = -1,
    val errorMessage: String = "",

    var promotionalProductID: String? = null,

    var prices: CartItemServerStatePrices? = null,
    var promotionItems: List<CartItemServerStatePromotionItem>? = null,
    var quantity: Int = 0,
    val userInfoEntries: List<UserInfoEntry> = arrayListOf(),

    private var sortHint: Int = 0

) : CartItemState.Server {

    companion object {
        /**
         * Leaves masterProductId empty and sets errorCode -404 and quantity 0. The apply block
         * copies both ids from the local item through setIdentifier.
         */
        fun missingServerState(localState: ProductCartItemLocalState,
                               cartServerStatePrimaryKey: Long): ProductCartItemServerState {
            return ProductCartItemServerState(
                cartServerStatePrimaryKey = cartServerStatePrimaryKey,
                errorCode = -404,
                quantity = 0)
                .apply {
                    // Carry over the local item's identifier
                    this.identifier = localState.identifier
                }
        }
    }


    /**
     * Builds a new Identifier from temporaryId and permanentId each time, so it always matches the
     * stored columns.
     */
    override fun getIdentifier(): CartItemState.Identifier? = CartItemState.Identifier.create(temporaryId, permanentId)
    override fun setIdentifier(value: CartItemState.Identifier?) {
            // A null value clears both id columns rather than leaving the old ones.
            if (value == null) {
                temporaryId = null
                permanentId = null
            } else {
                permanentId = value.permanentId
                temporaryId = value.temporaryId
            }
        }

    /**
     * Uses the same construction as getIdentifier, but the property is declared non-null.
     */
    val id: CartItemState.Identifier get() = CartItemState.Identifier.create(temporaryId, permanentId)

    override fun updateIdentifier(identifier: CartItemState.Identifier?): CartItemState {
        // Returns this row unchanged and ignores the argument.
        return this
    }

    override fun getSortHint(): Int {
        return sortHint
    }

    override fun setSortHint(hint: Int) {
        sortHint = hint
    }

    override fun getVersionHash(): Int {
        return cartItemVersionHash
    }

    override fun setVersionHash(hash: Int) {
        cartItemVersionHash = hash
    }

    fun getUserInfoEntry(key: String): UserInfoEntry? {
        // Returns the first entry whose key matches, or null when none does.
        return userInfoEntries.find { it.key == key }
    }


}
