/*
 * Adds the device's account types to the shared JSON object under "accounts", but only when the
 * current feature flags allow the "accounts" event.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

public class AccountsCollector(
    private val context: Context,
    private val sdkStore: AppActiveInfo,
    private val json: JSONObject,
) {
    public suspend fun collect() {
        if (sdkStore.featureFlags.value.isEventAllowed("accounts")) {
            json.put("accounts", DeviceInfo.getAccountTypes(context))
        }
    }
}
