/*
 * Writes Build.BRAND into the shared JSON as "vendor" when the feature flags allow it, otherwise
 * leaving the JSON untouched.
 */
package com.aldabex.mobile.fortersdk

import android.os.Build
import org.json.JSONObject

internal class VendorCollector(
    private val holder: AppActiveInfo,
    private val json: JSONObject,
) {

    fun collect() {
        if (holder.featureFlags.value.isEventAllowed("vendor")) {
            json.put("vendor", Build.BRAND)
        }
    }
}
