/*
 * Adds the free byte count of the device's system root directory, as a string under
 * "availableSystemCapacity", but only when the event's feature flags list that key as a
 * high-priority event.
 */
package com.aldabex.mobile.fortersdk

import android.os.Environment
import org.json.JSONObject

class AvailableCapacityAppender(
    val event: BaseEvent,
    val jsonObject: JSONObject
) {
    suspend fun append() {
        if (event.featureFlags.value.highPriorityEvents.contains("availableSystemCapacity")) {
            jsonObject.put(
                "availableSystemCapacity",
                DeviceInfo.getAvailableBytes(Environment.getRootDirectory().path).toString()
            )
        }
    }
}
