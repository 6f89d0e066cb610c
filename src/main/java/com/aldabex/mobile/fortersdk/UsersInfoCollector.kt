/*
 * Adds the device's user information to the shared JSON object under "usersInfo", but only when
 * the current feature flags allow the "usersInfo" event.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

public class UsersInfoCollector(
    private val context: Context,
    private val sdkStore: AppActiveInfo,
    private val json: JSONObject,
) {
    public suspend fun collect() {
        if (sdkStore.featureFlags.value.isEventAllowed("usersInfo")) {
            json.put("usersInfo", DeviceInfo.getUserInfo(context))
        }
    }
}
