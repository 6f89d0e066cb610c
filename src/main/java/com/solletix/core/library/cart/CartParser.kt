/*
 * Converts a deserialized server cart JSON model into Room entities that describe the server-side
 * cart state. The two-argument parse builds a CartServerState from promotional items, totals,
 * errors and approaching promotions without touching the database. parseCartItem and parseVoucher
 * build per-item entities, insert them through the cart DAO and return them. Both take the primary
 * key of a stored CartServerState, so the caller needs that row's key before parsing items.
 * Missing optional lists become empty lists, and missing shipping or loyalty discount becomes 0.0.
 */
package com.solletix.core.library.cart

import com.solletix.core.jsonmodels.Approaching_promotion
import com.solletix.core.jsonmodels.Available_promotional_item
import com.solletix.core.jsonmodels.Cart
import com.solletix.core.jsonmodels.Cart_error
import com.solletix.core.jsonmodels.Cart_item
import com.solletix.core.jsonmodels.Cart_item_prices
import com.solletix.core.jsonmodels.Cart_item_promotion
import com.solletix.core.jsonmodels.Cart_voucher
import com.solletix.core.jsonmodels.Loyalty_totals
import com.solletix.core.jsonmodels.Totals
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion
import com.solletix.core.library.room.entities.cart.CartItemServerStatePrices
import com.solletix.core.library.room.entities.cart.CartItemServerStatePromotionItem
import com.solletix.core.library.room.entities.cart.CartServerState
import com.solletix.core.library.room.entities.cart.CartServerStateError
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItem
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.library.room.entities.cart.CartServerStateTotals
import com.solletix.core.library.room.entities.cart.Condition
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.UserInfoEntry
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState

class CartParser {


        /**
         * Pairs the server's cart.id with the caller's local identifier, so both identities of the
         * cart are held in one entity.
         */
        fun parse(cart: Cart, cartLocalStateIdentifier: String): CartServerState {
            // promotions stays null when the server sends no available_promotional_items;
            // otherwise the list overload of parse decides between a filled and a default entity.
            val promotions = cart.available_promotional_items?.let {
                parse(it)
            }

            val cartTotals = parseTotals(cart.totals, cart.loyalty_totals)
            // A null error list is stored as an empty list, so readers never see null errors.
            val cartErrors = cart._errors?.map { parseError(it) } ?: emptyList()
            val taxIncluded = cart.tax_included
            val approachingPromotions = parseApproachingPromotions(cart.approaching_promotions)

            val cartServerState = CartServerState(cartServerStateIdentifier = cart.id,
                    cartLocalStateIdentifier = cartLocalStateIdentifier,
                    promotionalItems = promotions,
                    errors = cartErrors,
                    totals = cartTotals,
                    taxIncluded = taxIncluded,
                    approachingPromotions = approachingPromotions
            )

            return cartServerState
        }

    /**
     * Each approaching promotion keeps its type plus the condition's type and remaining_amount; a
     * null input list gives an empty list.
     */
    private fun parseApproachingPromotions(jsonApproachingPromotions: List<Approaching_promotion>?): List<ApproachingCartPromotion> {
        return jsonApproachingPromotions?.map { jsonPromo ->
            ApproachingCartPromotion(jsonPromo.type, Condition(jsonPromo.condition.type, jsonPromo.condition.remaining_amount))
        } ?: emptyList()
    }

    fun parseTotals(jsonTotals: Totals, loyaltyTotals: Loyalty_totals?): CartServerStateTotals {
        val subTotal = jsonTotals.sub_total
        val totalDiscount = jsonTotals.discount
        // With no loyalty totals, the points discount is 0.0 rather than null.
        val pointsDiscount = loyaltyTotals?.discount ?: 0.0
        val totalTax = jsonTotals.tax
        val totalShipping = jsonTotals.shipping ?: 0.0
        val grandTotal = jsonTotals.grand_total
        // parseCustom returns null for anything that is not a map, so both an absent custom field
        // and a non-map value end up as an empty list.
        val custom = jsonTotals.custom?.let { parseCustom(it) } ?: emptyList()

        return CartServerStateTotals(subTotal, totalDiscount, pointsDiscount , totalTax, totalShipping, grandTotal, custom)
    }

    /**
     * Unlike the parse methods, this one also writes to the database: it inserts the new entity
     * and then returns the same instance it built, with 0L passed as the first constructor
     * argument.
     */
    fun parseCartItem(db: Database, cartItem: Cart_item, cartServerStatePrimaryKey: Long): ProductCartItemServerState {
        val id = cartItem.id
        val itemId = cartItem.product_id
        val cartTempId = cartItem.temp_id
        val price = cartItem.prices?.let { parseCartItemPrices(it) }
        val quantity = cartItem.quantity.toInt()
        val promotions = parseCartItemPromotions(cartItem.promotions)
        // An empty promotional_item_id is treated the same as a missing one and stored as null.
        val promotionItemId = cartItem.promotional_item_id?.takeIf { it.isNotEmpty() }
        // User info entries come from prices.custom, not from the item itself, so an item without
        // prices has no entries.
        val custom = cartItem.prices?.custom?.let { parseCustom(it) } ?: emptyList()


        val cartItemServerState = ProductCartItemServerState(
                0L,
                itemId,
                cartServerStatePrimaryKey,
                id,
                cartTempId,
                prices = price,
                promotionItems = promotions,
                quantity = quantity,
                promotionalProductID = promotionItemId,
                userInfoEntries = custom)
        // The insert runs on every call, so parsing the same item twice issues two inserts.
        db.cartDao().insertProductCartItemServerState(cartItemServerState)
        return cartItemServerState
    }

    /**
     * Keeps only id, name and type of each promotion; a null list gives an empty list.
     */
    private fun parseCartItemPromotions(promotions: List<Cart_item_promotion>?): List<CartItemServerStatePromotionItem> {
        return promotions?.map { jsonPromotion ->
            val promotionId = jsonPromotion.id
            val promotionName = jsonPromotion.name
            val promotionType = jsonPromotion.type

            CartItemServerStatePromotionItem(promotionId, promotionName, promotionType)
        } ?: emptyList()
    }

    /**
     * Mirrors parseCartItem for vouchers: it builds the entity, inserts it through the cart DAO
     * and returns it.
     */
    fun parseVoucher(db: Database, cartVoucher: Cart_voucher, cartServerStatePrimaryKey: Long): VoucherCartItemServerState {
        val voucherId = cartVoucher.voucher_id
        val id = cartVoucher.id
        val tempId = cartVoucher.temp_id

        val voucherCartItem = VoucherCartItemServerState(
                0L,
                voucherId,
                cartServerStatePrimaryKey,
                id,
                tempId
        )
        db.cartDao().insertVoucherCartItemServerState(voucherCartItem)


        return voucherCartItem
    }

    private fun parseError(cartError: Cart_error): CartServerStateError {
        val type = cartError.type
        val message = cartError.message
        val code = cartError.code
        val id = cartError.id
        val previousId = cartError.previous_id
        val tempId = cartError.temp_id
        return CartServerStateError(type, message, code, id, previousId, tempId)
    }

    /**
     * Only the first entry of the list is used and any later entries are ignored. If the list is
     * null or empty, or its first entry has null product_ids, the result is a default
     * CartServerStatePromotionalItems().
     */
    fun parse(availablePromotionalItems: List<Available_promotional_item>?): CartServerStatePromotionalItems {
        val fallbackPromotionalItems = availablePromotionalItems?.firstOrNull()?.product_ids?.map {
            parsePromotionalItem(it)
        }

        return if (fallbackPromotionalItems != null) {
            // availablePromotionalItems is known to be non-null here because the mapped list
            // exists; a null id falls back to an empty string.
            CartServerStatePromotionalItems(fallbackPromotionalItems, availablePromotionalItems.firstOrNull()?.id ?: "")
        } else {
            CartServerStatePromotionalItems()
        }
    }

    private fun parsePromotionalItem(jsonPromotionalItem: String?): CartServerStatePromotionalItem {
        // A null product id yields a default promotional item instead of failing.
        jsonPromotionalItem ?: return CartServerStatePromotionalItem()

        return CartServerStatePromotionalItem(jsonPromotionalItem)
    }

    /**
     * Each map key is cast to String, so a non-String key throws ClassCastException; values are
     * stored via toString(), and null values stay null.
     */
    private fun parseCustom(jsonUserInfo: Any) =
        when (jsonUserInfo) {
            is Map<*, *> -> jsonUserInfo.entries.map {
                UserInfoEntry(key = it.key as String, value = it.value?.toString())
            }
            else -> null
        }

    /**
     * Returns whatever CartItemServerStatePrices.create gives, which may be null.
     */
    private fun parseCartItemPrices(jsonCartItemPrices: Cart_item_prices): CartItemServerStatePrices? {
        return CartItemServerStatePrices.create(jsonCartItemPrices)
    }
}
