package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.fortersdk.models.TrackType

/**
 * A tracked action (app/track): its type, and for a referrer the referring URI.
 */
class StateChangeEvent @JvmOverloads constructor(
    private val trackType: TrackType,
    private val value: String? = null,
) : BaseEvent(ApiEndpoint.TRACK) {

    override suspend fun collect(context: Context) {
        if (featureFlags.value.isEventAllowed("type")) {
            properties.put("type", trackType.name)
        }
        if (value != null && featureFlags.value.isEventAllowed("value")) {
            properties.put("value", value)
        }
    }
}
