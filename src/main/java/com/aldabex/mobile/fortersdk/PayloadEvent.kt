/*
 * Event for the QUAGO endpoint that carries one caller-supplied string, stored under "payload"
 * when collected.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

public class PayloadEvent(
    private val payload: String,
) : BaseEvent(ApiEndpoint.QUAGO), JsonEvent {

    override suspend fun collect(context: Context) {
        properties.put("payload", payload)
    }

    override fun isEnabled(): Boolean = EventCache.store(this)

    override fun isImmediate(): Boolean = CollectorSupport.isDuplicate(this)

    /**
     * Serialisation is handed to CollectorSupport.withSiteId, which receives the whole event.
     */
    override fun toJson(): org.json.JSONObject = CollectorSupport.withSiteId(this)
}
