/*
 * Puts DrmProperties.createEmptyArray output under "availableDrmEngines", only when the feature
 * flags list that name among the high-priority events.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

class AddDrmEnginesAction(private val state : BaseEvent, private val json: JSONObject, private val context: Context) {
    operator fun invoke() {
        if (state.featureFlags.value.highPriorityEvents.contains("availableDrmEngines"))
            json.put("availableDrmEngines", DrmProperties.createEmptyArray(context))
    }
}
