package com.solletix.core.library.room.entities.cart

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.solletix.core.models.cart.CartItemState

/**
 * A voucher line as the server reports it. errorCode -404 marks a local voucher the server does not
 * know.
 */
@Entity(tableName = "voucher_cart_item_server_state")
data class VoucherCartItemServerState(
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Long = 0,
    var voucherId: String?,
    var cartServerStatePrimaryKey: Long,
    var permanentId: String? = null,
    var temporaryId: String? = null,
    private var sortHint: Int = 0,
    val errorCode: Int = 0
) : CartItemState.Server {

    /** Not stored: the voucher table has no version column. */
    @Ignore
    private var versionHash: Int = 0

    override fun getIdentifier(): CartItemState.Identifier? = CartItemState.Identifier.create(temporaryId, permanentId)

    override fun setIdentifier(identifier: CartItemState.Identifier?) {
        temporaryId = identifier?.temporaryId
        permanentId = identifier?.permanentId
    }

    override fun updateIdentifier(identifier: CartItemState.Identifier?): CartItemState =
        copy(temporaryId = identifier?.temporaryId, permanentId = identifier?.permanentId)

    override fun getSortHint(): Int = sortHint

    override fun setSortHint(hint: Int) {
        sortHint = hint
    }

    override fun getVersionHash(): Int = versionHash

    override fun setVersionHash(hash: Int) {
        versionHash = hash
    }
}
