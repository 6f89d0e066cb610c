/*
 * Adds battery info to the payload under "bat", but only when the current feature flags list "bat"
 * as a high-priority event.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

import org.json.JSONObject

internal class BatteryInfoCollector(
    private val sdk: AppActiveInfo,
    private val payload: JSONObject,
    private val context: Context,
) {
    suspend fun collect() {
        val state = sdk.featureFlags.value
        if (state.highPriorityEvents.contains("bat")) {
            payload.put("bat", DeviceInfo.getBatteryInfo(context))
        }
    }
}
