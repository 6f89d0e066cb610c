package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.FTRUtils
import org.json.JSONObject

class UserLocalTimeInjector(
    private val sdk: AppActiveInfo,
    private val json: JSONObject,
) {
    fun inject() {
        // The key is added only when the current state allows it.
        if (sdk.featureFlags.value.isEventAllowed("userFormatLocalTime")) {
            json.put("userFormatLocalTime", FTRUtils.getLocalTimeInUserFormat())
        }
    }
}
