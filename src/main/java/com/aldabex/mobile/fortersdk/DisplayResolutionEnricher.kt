/*
 * Adds a displayResolution entry to the event's JSON when the event's feature flags allow it,
 * reading the default display's metrics through the WindowManager obtained from ServiceLocator.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import org.json.JSONObject

class DisplayResolutionEnricher internal constructor(private val state: BaseEvent, private val json: JSONObject, private val context: Context) {
        fun enrich() {
            val eventFilter = state.featureFlags.value
            if (eventFilter.isEventAllowed("displayResolution")) {
                val metrics: DisplayMetrics? = try {
                    val displayMetrics = DisplayMetrics()
                    val windowManager = ServiceLocator.getSystemServiceOrNull(
                        context,
                        Context.WINDOW_SERVICE,
                        WindowManager::class.java
                    )
                    if (windowManager != null) {
                        windowManager.defaultDisplay.getMetrics(displayMetrics)
                        displayMetrics
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                // The value is "width,height" in pixels, e.g. "1080,2340"; a missing WindowManager
                // or any exception while reading metrics writes "FAILURE", and a disallowed flag
                // leaves json untouched.
                json.put("displayResolution", metrics?.let { "${ it.widthPixels },${it.heightPixels}" } ?: "FAILURE")
            }
        }
    }
