package com.solletix.core.library.room.entities.cart

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.CartItemState.Identifier

/**
 * A loyalty voucher the user added to the cart. The identifier is stored twice: whole in id, and
 * split into permanentId and temporaryId.
 */
@Entity(tableName = "voucher_cart_item_local_state")
data class VoucherCartItemLocalState(
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Long = 0,
    var id: Identifier?,
    var voucherId: String?,
    var cartLocalStateIdentifier: String?,
    var permanentId: String? = null,
    var temporaryId: String? = null,
    private var sortHint: Int = 0,
    var voucherInfoCache: VoucherInfoCache? = null
) : CartItemState.Local {

    override fun getIdentifier(): Identifier? = Identifier.create(temporaryId, permanentId)

    override fun setIdentifier(identifier: Identifier?) {
        id = identifier
        temporaryId = identifier?.temporaryId
        permanentId = identifier?.permanentId
    }

    override fun updateIdentifier(identifier: Identifier?): CartItemState =
        copy(id = identifier, temporaryId = identifier?.temporaryId, permanentId = identifier?.permanentId)

    override fun getSortHint(): Int = sortHint

    override fun setSortHint(hint: Int) {
        sortHint = hint
    }

    /** Only the voucher id counts: a voucher line has nothing else the server could change. */
    override fun getVersionHash(): Int = voucherId?.hashCode() ?: 0

    override fun getJsonRequestRepresentation(): Map<String, Any> {
        val json = HashMap<String, Any>()
        getIdentifier()?.appendToJsonRepresentation(json)
        voucherId?.let { json["voucher_id"] = it }
        return json
    }
}
