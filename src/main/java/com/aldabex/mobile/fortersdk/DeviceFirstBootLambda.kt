/*
 * When the current feature flags allow "deviceFirstBoot", writes the value from
 * DeviceInfoUtils.getFailureValue() under that key; otherwise the JSON object is not touched.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class DeviceFirstBootLambda(
    private val holder: AppActiveInfo,
    private val json: JSONObject
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (holder.featureFlags.value.isEventAllowed("deviceFirstBoot")) {
            json.put("deviceFirstBoot", DeviceInfoUtils.getFailureValue())
        }
    }
}
