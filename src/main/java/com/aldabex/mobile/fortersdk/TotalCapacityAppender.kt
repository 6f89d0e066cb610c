/*
 * Adds the total byte count of the system root directory, as a string under "totalSystemCapacity",
 * when the feature flags list that key as high priority.
 */
package com.aldabex.mobile.fortersdk

import android.os.Environment
import org.json.JSONObject

class TotalCapacityAppender(
    val event: BaseEvent,
    val jsonObject: JSONObject
) {
    suspend fun append() {
        if (event.featureFlags.value.highPriorityEvents.contains("totalSystemCapacity")) {
            jsonObject.put(
                "totalSystemCapacity",
                DeviceInfo.getTotalBytes(Environment.getRootDirectory().path).toString()
            )
        }
    }
}
