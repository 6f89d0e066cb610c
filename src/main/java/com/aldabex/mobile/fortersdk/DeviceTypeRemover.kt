/*
 * Strips "deviceType" from the payload unless the owner's feature flags allow it.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

//
// DeviceTypeRemover
//

internal class DeviceTypeRemover(
    private val owner: AppActiveInfo,
    private val payload: JSONObject
) {
    suspend operator fun invoke() {
        if (!owner.featureFlags.value.isEventAllowed("deviceType")) {
            // Putting null deletes the key.
            payload.put("deviceType", null)
        }
    }
}
