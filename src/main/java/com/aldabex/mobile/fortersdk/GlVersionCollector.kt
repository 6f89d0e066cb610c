/*
 * Adds DeviceInfo's OpenGL ES version to the shared JSON under "glVersion", but only when the
 * current feature flags allow that event.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

internal class GlVersionCollector(
    private val context: Context,
    private val holder: AppActiveInfo,
    private val json: JSONObject,
) {

    fun collect() {
        if (holder.featureFlags.value.isEventAllowed("glVersion")) {
            json.put("glVersion", DeviceInfo.getGlEsVersion(context))
        }
    }
}
