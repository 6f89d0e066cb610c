package com.solletix.core.library.room.helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion
import com.solletix.core.library.room.entities.cart.CartItemServerStatePrices
import com.solletix.core.library.room.entities.cart.CartItemServerStatePromotionItem
import com.solletix.core.library.room.entities.cart.CartServerStateError
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.library.room.entities.cart.CartServerStateTotals
import com.solletix.core.library.room.entities.cart.ConfigurationEntry
import com.solletix.core.library.room.entities.cart.PriceInfoCache
import com.solletix.core.library.room.entities.cart.ProductInfoCache
import com.solletix.core.library.room.entities.cart.UserInfoEntry
import com.solletix.core.library.room.entities.cart.VoucherInfoCache
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.catalog.products.ProductCustomisation

/**
 * Stores the cart's nested values as JSON text in one column each. Null stays null both ways; a
 * list column written as null reads back as an empty list.
 */
class RoomTypeConverters {

    private val gson = Gson()

    private inline fun <reified T> fromJson(json: String?): T? =
        json?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    private fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun cartItemIdentifierToString(value: CartItemState.Identifier?): String? = toJson(value)

    @TypeConverter
    fun stringToCartItemIdentifier(value: String?): CartItemState.Identifier? = fromJson(value)

    @TypeConverter
    fun cartServerStatePromotionalItemsToString(value: CartServerStatePromotionalItems?): String? = toJson(value)

    @TypeConverter
    fun stringToCartServerStatePromotionalItems(value: String?): CartServerStatePromotionalItems? = fromJson(value)

    @TypeConverter
    fun cartServerStateErrorToString(value: List<CartServerStateError>?): String? = toJson(value)

    @TypeConverter
    fun stringToCartServerStateError(value: String?): List<CartServerStateError> = fromJson(value) ?: emptyList()

    @TypeConverter
    fun cartServerStateTotalsToString(value: CartServerStateTotals?): String? = toJson(value)

    @TypeConverter
    fun stringToCartServerStateTotals(value: String?): CartServerStateTotals? = fromJson(value)

    @TypeConverter
    fun configurationApproachingCartPromotion(value: List<ApproachingCartPromotion>?): String? = toJson(value)

    @TypeConverter
    fun stringToApproachingCartPromotion(value: String?): List<ApproachingCartPromotion> = fromJson(value) ?: emptyList()

    @TypeConverter
    fun productInfoCacheToString(value: ProductInfoCache?): String? = toJson(value)

    @TypeConverter
    fun stringToProductInfoCache(value: String?): ProductInfoCache? = fromJson(value)

    @TypeConverter
    fun priceInfoCacheToString(value: PriceInfoCache?): String? = toJson(value)

    @TypeConverter
    fun stringToPriceInfoCache(value: String?): PriceInfoCache? = fromJson(value)

    @TypeConverter
    fun configurationEntriesToString(value: List<ConfigurationEntry>?): String? = toJson(value)

    @TypeConverter
    fun stringToConfigurationEntries(value: String?): List<ConfigurationEntry> = fromJson(value) ?: emptyList()

    @TypeConverter
    fun productCustomisationToString(value: ProductCustomisation?): String? = toJson(value)

    @TypeConverter
    fun stringToProductCustomisation(value: String?): ProductCustomisation? = fromJson(value)

    @TypeConverter
    fun cartItemServerStatePricesToString(value: CartItemServerStatePrices?): String? = toJson(value)

    @TypeConverter
    fun stringToCartItemServerStatePrices(value: String?): CartItemServerStatePrices? = fromJson(value)

    @TypeConverter
    fun cartItemServerStatePromotionItemToString(value: List<CartItemServerStatePromotionItem>?): String? = toJson(value)

    @TypeConverter
    fun stringToCartItemServerStatePromotionItem(value: String?): List<CartItemServerStatePromotionItem> = fromJson(value) ?: emptyList()

    @TypeConverter
    fun userInfoEntryToString(value: List<UserInfoEntry>?): String? = toJson(value)

    @TypeConverter
    fun stringToUserInfoEntry(value: String?): List<UserInfoEntry> = fromJson(value) ?: emptyList()

    @TypeConverter
    fun voucherInfoCacheToString(value: VoucherInfoCache?): String? = toJson(value)

    @TypeConverter
    fun stringToVoucherInfoCache(value: String?): VoucherInfoCache? = fromJson(value)
}
