/*
 * Event for the voice challenge endpoint that carries one challenge string. Enablement, immediate
 * dispatch and JSON building go through shared helpers, and collection always reports as required
 * so that collect can add the string to properties.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

class VoiceChallengeEvent(private val challenge: String) :
    BaseEvent(ApiEndpoint.VOICE_CHALLENGE), JsonEvent {

    override fun isEnabled(): Boolean = DataStorage.isEnabled(this)
    override fun isImmediate(): Boolean = EventDispatchUtils.shouldDispatchImmediately(this)
    override fun toJson(): JSONObject = EventDispatchUtils.build(this)
    override fun requiresCollection(): Boolean = true

    /** Adds the challenge phrase to the event properties. */
    override suspend fun collect(context: Context) {
        properties.put("challenge", challenge)
    }
}
