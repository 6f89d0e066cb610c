/*
 * Adds the WebView package name as wvPkg, gated on that key appearing in highPriorityEvents rather
 * than on isEventAllowed.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

internal class WebViewPackageAppender(
    private val event: BaseEvent,
    private val payload: JSONObject,
) {
    suspend fun append() {
        if (event.featureFlags.value.highPriorityEvents.contains("wvPkg")) {
            payload.put("wvPkg", DeviceInfo.getWebViewPackageName())
        }
    }
}
