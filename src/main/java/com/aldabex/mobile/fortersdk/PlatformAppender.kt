/*
 * Sets platform to Android in an event payload when the event's feature flags allow that key.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

internal class PlatformAppender(
    private val event: BaseEvent,
    private val payload: JSONObject,
) {
    suspend fun append() {
        if (event.featureFlags.value.isEventAllowed("platform")) {
            payload.put("platform", "Android")
        }
    }
}
