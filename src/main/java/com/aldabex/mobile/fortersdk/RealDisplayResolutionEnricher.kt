/*
 * When the event's feature flags allow realDisplayResolution, writes DeviceInfo's real display
 * metrics to json as "width,height", or "FAILURE" when they are null; otherwise json is left
 * untouched.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

internal class RealDisplayResolutionEnricher internal constructor(private val state: BaseEvent, private val json: JSONObject, private val context: Context) {
            fun enrich() {
                val eventFilter = state.featureFlags.value
                if (eventFilter.isEventAllowed("realDisplayResolution")) {
                    val metrics = DeviceInfo.getRealDisplayMetrics(context)
                    json.put("realDisplayResolution", metrics?.let { "${ it.widthPixels },${it.heightPixels}" } ?: "FAILURE")
                }
            }
        }
