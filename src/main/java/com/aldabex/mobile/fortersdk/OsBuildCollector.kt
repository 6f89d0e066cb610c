/*
 * Writes Build.ID into the shared JSON as "osBuild" when the feature flags allow it, otherwise
 * leaving the JSON untouched.
 */
package com.aldabex.mobile.fortersdk

import android.os.Build
import org.json.JSONObject

internal class OsBuildCollector(
    private val holder: AppActiveInfo,
    private val json: JSONObject,
) {

    fun collect() {
        if (holder.featureFlags.value.isEventAllowed("osBuild")) {
            json.put("osBuild", Build.ID)
        }
    }
}
