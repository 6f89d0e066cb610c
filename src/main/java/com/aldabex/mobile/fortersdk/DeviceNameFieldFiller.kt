/*
 * Writes the device name under "deviceName" into the given payload only when the owner's current
 * feature flags allow it; otherwise nothing changes.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

//
// DeviceNameFieldFiller
//

internal class DeviceNameFieldFiller(
    private val context: Context,
    private val owner: AppActiveInfo,
    private val payload: JSONObject
) {
    suspend operator fun invoke() {
        if (owner.featureFlags.value.isEventAllowed("deviceName")) {
            payload.put("deviceName", DeviceInfo.getDeviceName(context))
        }
    }
}
