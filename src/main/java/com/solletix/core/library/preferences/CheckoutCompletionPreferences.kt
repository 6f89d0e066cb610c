package com.solletix.core.library.preferences

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.solletix.core.library.encryption.SecurePreferences
import com.solletix.core.models.checkout.OrderList
import javax.inject.Inject

/**
 * Keeps the data of the last completed checkout in the secure preferences, so the purchase can be
 * reported to analytics once the completion screen is shown.
 */
class CheckoutCompletionPreferences @Inject constructor(
    private val securePreferences: SecurePreferences
) {

    data class CheckoutCompletionPreferenceData(
        val transaction_id: String?,
        val currency: String?,
        val value: Double,
        val tax: Double?,
        val shipping: Double?,
        val coupon: String?,
        val orderListItems: List<OrderList.OrderListItemSerializable>?,
        val timeStamp: Long
    )

    fun save(data: CheckoutCompletionPreferenceData) {
        securePreferences.putString(KEY_CHECKOUT_COMPLETION_DATA, gson.toJson(data))
    }

    /**
     * @return the stored data, or null when none is stored or it can't be read
     */
    fun getData(): CheckoutCompletionPreferenceData? {
        val json = securePreferences.getString(KEY_CHECKOUT_COMPLETION_DATA) ?: return null
        return try {
            gson.fromJson(json, CheckoutCompletionPreferenceData::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    fun clear() {
        securePreferences.remove(KEY_CHECKOUT_COMPLETION_DATA)
    }

    companion object {
        private const val KEY_CHECKOUT_COMPLETION_DATA = "key_checkout_completion_data"
        private val gson = Gson()
    }
}
