package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.Dispatchers
import android.content.Context
import com.aldabex.mobile.common.FTRMobileUIDGenerator
import org.json.JSONObject

class DeviceUidInjector(
    private val sdk: AppActiveInfo,
    private val json: JSONObject,
    private val context: Context,
) {
    fun inject() {
        if (sdk.featureFlags.value.isEventAllowed("deviceUID")) {
            // The key is written only when the current state allows "deviceUID"; otherwise the
            // JSON is left untouched.
            val scope = ScopeHolder.scopeFor(Dispatchers.Main, SessionStateSetter.instance)
            json.put("deviceUID", FTRMobileUIDGenerator.generate(context, scope))
        }
    }
}
