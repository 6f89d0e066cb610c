/*
 * Sends a voice hash to the speech data endpoint and is enabled only if EventCache.store accepts
 * it. It is persistent and counts as immediate when CollectorSupport reports a duplicate; collect
 * stores the hash under "hash".
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

class VoiceHashEvent(private val voiceHash: String): BaseEvent(ApiEndpoint.SPEECH_DATA), JsonEvent {
    override fun isEnabled(): Boolean {
        return EventCache.store(this)
    }

    override val persistent: Boolean
        get() = true

    override fun isImmediate(): Boolean {
        return CollectorSupport.isDuplicate(this)
    }

    override fun toJson(): JSONObject {
        return CollectorSupport.withSiteId(this)
    }

    override suspend fun collect(context: Context) {
        properties.put("hash", voiceHash)
    }
}
