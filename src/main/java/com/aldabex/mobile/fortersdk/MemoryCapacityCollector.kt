/*
 * Stores the device's total memory, as a string, under "totalMemoryCapacity" in a shared
 * JSONObject, but only when the feature flag of the same name allows that event.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class MemoryCapacityCollector(
    private val context: Context,
    private val holder: AppActiveInfo,
    private val json: JSONObject
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (holder.featureFlags.value.isEventAllowed("totalMemoryCapacity")) {
            val totalMemoryCapacity = DeviceInfo.getTotalMemory(context)
            json.put("totalMemoryCapacity", totalMemoryCapacity.toString())
        }
    }
}
