/*
 * Adds the device boot count from DeviceInfoUtils under "deviceBootCount", but only when the
 * current feature flags allow that event; otherwise the JSON object is left as it was.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class DeviceBootCountLambda(
    private val context: Context,
    private val holder: AppActiveInfo,
    private val json: JSONObject
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (holder.featureFlags.value.isEventAllowed("deviceBootCount")) {
            json.put("deviceBootCount", DeviceInfoUtils.getBootCount(context))
        }
    }
}
