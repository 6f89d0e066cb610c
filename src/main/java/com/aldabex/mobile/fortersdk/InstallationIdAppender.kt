/*
 * Adds the device's installation GUID to an event payload under installationID when the event's
 * feature flags allow that key.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

import org.json.JSONObject

internal class InstallationIdAppender(
    private val context: Context,
    private val event: BaseEvent,
    private val payload: JSONObject,
) {
    suspend fun append() {
        if (event.featureFlags.value.isEventAllowed("installationID")) {
            payload.put("installationID", DeviceInfoUtils.getInstallationGuid(context))
        }
    }
}
