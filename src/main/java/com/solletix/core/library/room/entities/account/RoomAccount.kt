/*
 * Persists one account as a row of the roomAccount table and serves it back through the Account
 * interface. Token and loyalty data are embedded, so their columns live in that same row rather
 * than in separate tables. The object is immutable: each update method returns a changed copy made
 * with the data class copy, which the caller must save for the change to persist. The overridden
 * getters rebuild Token and LoyaltyInfo values from the stored columns.
 */
package com.solletix.core.library.room.entities.account

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solletix.core.jsonmodels.Account_loyalty
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.accounts.Token
import com.solletix.core.models.loyalty.LoyaltyInfo

@Entity(tableName = "roomAccount")
data class RoomAccount(
    @PrimaryKey
    val primaryKey: String,
    private val handle: String?,
    @ColumnInfo(name = "cart_id") private val cartId: String?,
    private val active: Boolean,
    private val guest: Boolean,
    @ColumnInfo(name = "storefront_identifier") private val storefrontIdentifier: String,

    @Embedded
    val roomToken: RoomToken?,

    @Embedded
    val loyaltyInfo: RoomLoyaltyInfo?,

    @ColumnInfo(name = "membership_barcode") private val membershipBarcode: String?,
    @ColumnInfo(name = "membership_barcode_type") private val membershipBarcodeType: String?,
    @ColumnInfo(name = "visitor_id") private val visitorId: String?,
    @ColumnInfo(name = "user_wish_list_id") private val userWishListId: String?
) : Account {

    companion object {
        /**
         * Builds the row for an account seen for the first time. Only the key, handle, guest flag
         * and storefront come from the id; it starts inactive, with no cart, token, loyalty,
         * barcode, visitor or wish list data.
         */
        fun createAccountStub(accountId: Account.AccountId) :RoomAccount {
            return RoomAccount(
                primaryKey = accountId.primaryKeyFromAccountId(),
                handle = accountId.handle,
                cartId = null,
                active = false,
                guest = accountId.isGuest,
                storefrontIdentifier = accountId.storefrontIdentifier,
                roomToken = null,
                loyaltyInfo = null,
                membershipBarcode = null,
                membershipBarcodeType = null,
                visitorId = null,
                userWishListId = null)
        }
    }

    fun updateToken(token : Token?) : RoomAccount {
        // A null token clears every embedded token column; otherwise all five of its fields are
        // copied into columns.
        val roomToken = if(token == null) {
            null
        } else {
            RoomToken(token.accessToken, token.refreshToken, token.type, token.expiresAt, token.lifeTimeMillis)
        }
        return copy(roomToken = roomToken)
    }

    fun updateCartId(cartId : String?) : RoomAccount {
        return copy(cartId = cartId)
    }

    fun updateIsActive(isActive: Boolean) : RoomAccount {
        return copy(active = isActive)
    }

    fun resetToken() : RoomAccount {
        return updateToken(null)
    }

    fun updateMembershipBarCode(membershipBarcode: String?) : RoomAccount {
        return copy(membershipBarcode = membershipBarcode)
    }

    fun updateMembershipBarCodeType(membershipBarcodeType: String?) : RoomAccount {
        return copy(membershipBarcodeType = membershipBarcodeType)
    }

    fun updateUserWishListId(userWishListId: String?) : RoomAccount {
        return copy(userWishListId = userWishListId)
    }

    fun updateVisitorId(visitorId: String?) : RoomAccount {
        return copy(visitorId = visitorId)
    }

    // A membership level is always stored, with null fields when the loyalty info has none
    fun updateLoyaltyInfo(loyaltyInfo: Account_loyalty?) : RoomAccount {
        // A null argument clears the embedded loyalty columns, while a non-null one keeps its
        // points balance even when it has no membership level.
        val roomLoyaltyInfo = loyaltyInfo?.let {
            RoomLoyaltyInfo(
                    it.points_balance,
            RoomMembershipLevel(it.membership_level?.title, it.membership_level?.id)
            )
        }
        return copy(loyaltyInfo = roomLoyaltyInfo)
    }

    override fun isActive(): Boolean = active

    override fun getCartId(): String? = cartId

    override fun isGuest(): Boolean = guest

    override fun getHandle(): String? = handle

    override fun getStorefrontIdentifier(): String = storefrontIdentifier

    /**
     * Null when no token is stored, or when the stored access token or type is null, as
     * RoomToken.token decides.
     */
    override fun getToken(): Token? = roomToken?.token

    override fun getId(): Account.AccountId =
            Account.AccountId(this.storefrontIdentifier, this.handle)

    /**
     * The membership level comes back null unless both its title and id were stored.
     */
    override fun getLoyalty(): LoyaltyInfo? =
        loyaltyInfo?.let { LoyaltyInfo.Impl(it.pointsBalance, it.membershipLevel) }

    override fun getMembershipBarcode(): String? = membershipBarcode

    override fun getMembershipBarcodeType(): String? = membershipBarcodeType

    override fun getVisitorId(): String? = visitorId

    override fun getUserWishListId(): String? = userWishListId
}
