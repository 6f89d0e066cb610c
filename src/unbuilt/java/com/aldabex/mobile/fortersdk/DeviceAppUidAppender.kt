package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.FTRMobileUIDGenerator
import org.json.JSONObject

class DeviceAppUidAppender(
    val event: SettingsHolder,
    val jsonObject: JSONObject,
    val context: Context
) {
    suspend fun append() {
        // The key is added only when the settings allow "deviceAppUID"; otherwise the JSON is left
        // unchanged.
        if (event.state.value.isEventAllowed("deviceAppUID")) {
            jsonObject.put(
                "deviceAppUID",
                FTRMobileUIDGenerator.generate(context, SdkScopeFactory.create(Fe.f0_2.a(), SdkExceptionHandler))
            )
        }
    }
}
