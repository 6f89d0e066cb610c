package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.FTRMobileUIDGenerator
import org.json.JSONObject

class DeviceUidInjector(
    private val sdk: AppActiveInfo,
    private val json: JSONObject,
    private val context: Context,
) {
    fun inject() {
        if (sdk.state.value.isEventAllowed("deviceUID")) {
            // The key is written only when the current state allows "deviceUID"; otherwise the
            // JSON is left untouched.
            val scope = ScopeHolder.scopeFor(Fe.f0_2.a(), SessionStateSetter)
            json.put("deviceUID", FTRMobileUIDGenerator.generate(context, scope))
        }
    }
}
