/*
 * When the event's feature flags allow timeZoneName, writes FTRUtils.getTimeZoneName() into json
 * under that key; otherwise json is left untouched.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.FTRUtils
import org.json.JSONObject

internal class TimeZoneEnricher internal constructor(private val state: BaseEvent, private val json: JSONObject) {
        internal fun enrich() {
            val eventFilter = state.featureFlags.value
            if (eventFilter.isEventAllowed("timeZoneName")) {
                val timeZone = FTRUtils.getTimeZoneName()
                json.put("timeZoneName", timeZone)
            }
        }
    }
