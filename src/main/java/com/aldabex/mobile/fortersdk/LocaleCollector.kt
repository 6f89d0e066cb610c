/*
 * Writes the default locale tags under "locale" in the shared JSON object when the feature flags
 * allow that event.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

internal class LocaleCollector(private val dataHolder: AppActiveInfo,
                               private val json: JSONObject,) {
    fun collect() {
        if (dataHolder.featureFlags.value.isEventAllowed("locale")) {
            json.put("locale", DeviceInfo.getDefaultLocaleTags())
        }
    }
}
