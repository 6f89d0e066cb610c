package com.aldabex.mobile.fortersdk

import android.content.Context

public class PayloadEvent(
    private val payload: String,
) : BaseEvent(ApiEndpoint.QUAGO), JsonEvent {

    /**
     * The payload string is stored as is under "payload", without parsing.
     */
    override suspend fun collect(context: Context) {
        properties.put("payload", payload)
    }
}
