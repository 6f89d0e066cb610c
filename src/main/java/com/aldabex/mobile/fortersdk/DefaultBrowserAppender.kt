/*
 * Adds the user agent string under defaultBrowser to an event payload, only when the event's
 * feature flags allow that key.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

internal class DefaultBrowserAppender(
    private val event: BaseEvent,
    private val payload: JSONObject,
) {
    suspend fun append() {
        if (event.featureFlags.value.isEventAllowed("defaultBrowser")) {
            payload.put("defaultBrowser", DeviceInfo.getUserAgent())
        }
    }
}
