/*
 * Puts a generated device-app UID under "deviceAppUID" in the event JSON when the event's feature
 * flags allow that event; each generation gets a new SDK scope on the main dispatcher.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.Dispatchers
import android.content.Context
import com.aldabex.mobile.common.FTRMobileUIDGenerator
import org.json.JSONObject

class DeviceAppUidAppender(
    val event: BaseEvent,
    val jsonObject: JSONObject,
    val context: Context
) {
    suspend fun append() {
        if (event.featureFlags.value.isEventAllowed("deviceAppUID")) {
            jsonObject.put(
                "deviceAppUID",
                FTRMobileUIDGenerator.generate(context, SdkScopeFactory.create(Dispatchers.Main, SdkExceptionHandler))
            )
        }
    }
}
