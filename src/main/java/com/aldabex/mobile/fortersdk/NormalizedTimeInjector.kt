package com.aldabex.mobile.fortersdk

import org.json.JSONObject

class NormalizedTimeInjector(
    private val sdk: AppActiveInfo,
    private val json: JSONObject,
) {
    fun inject() {
        // The key is added only when the current state allows it.
        if (sdk.featureFlags.value.isEventAllowed("normalizedLocalTime")) {
            json.put("normalizedLocalTime", DeviceInfoUtils.getLocalTimeString())
        }
    }
}
