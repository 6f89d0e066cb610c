/*
 * Puts the SIM currency code into the JSON under "currency", but only when the feature flags allow
 * that event.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

class AddCurrencyAction(private val state : BaseEvent, private val json: JSONObject, private val context: Context) {
    operator fun invoke() {
        if (state.featureFlags.value.isEventAllowed("currency"))
            json.put("currency", DeviceInfo.getSimCurrencyCode(context))
    }
}
