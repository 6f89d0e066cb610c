/*
 * When the feature flags allow canInstallUnknownApps, writes the result of
 * DeviceInfo.checkContentResolver to the payload under that key.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

import org.json.JSONObject

internal class UnknownAppsSourceCollector(
    private val sdk: AppActiveInfo,
    private val payload: JSONObject,
    private val context: Context,
) {
    suspend fun collect() {
        val state = sdk.featureFlags.value
        if (state.isEventAllowed("canInstallUnknownApps")) {
            payload.put("canInstallUnknownApps", DeviceInfo.checkContentResolver(context))
        }
    }
}
