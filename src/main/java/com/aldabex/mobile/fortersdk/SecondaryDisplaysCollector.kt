/*
 * Adds DeviceInfo's list of displays to the shared JSON under "secondaryDisplays", but only when
 * the feature flags allow that event.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

internal class SecondaryDisplaysCollector(
    private val context: Context,
    private val holder: AppActiveInfo,
    private val json: JSONObject,
) {

    fun collect() {
        if (holder.featureFlags.value.isEventAllowed("secondaryDisplays")) {
            json.put("secondaryDisplays", DeviceInfo.getDisplays(context))
        }
    }
}
