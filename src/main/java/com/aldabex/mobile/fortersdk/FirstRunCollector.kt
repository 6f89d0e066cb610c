/*
 * When the feature flags allow the event, reports under "isFirstRun" whether no installation GUID
 * has yet been stored in the SDK's private preferences.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

import org.json.JSONObject

internal class FirstRunCollector(
    private val sdk: AppActiveInfo,
    private val payload: JSONObject,
    private val context: Context,
) {
    suspend fun collect() {
        val state = sdk.featureFlags.value
        if (state.isEventAllowed("isFirstRun")) {
            val prefs = context.getSharedPreferences("aldabex_sdk_prefs", 0)
            val guid = prefs.getString("installation_guid", null)
            payload.put("isFirstRun", guid == null)
        }
    }
}
