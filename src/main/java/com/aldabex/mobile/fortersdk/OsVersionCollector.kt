/*
 * Writes DeviceInfo's Android version into the shared JSON as "osVersion", but only when the
 * feature flags allow that event.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

internal class OsVersionCollector(
    private val holder: AppActiveInfo,
    private val json: JSONObject,
) {

    fun collect() {
        if (holder.featureFlags.value.isEventAllowed("osVersion")) {
            json.put("osVersion", DeviceInfo.getAndroidVersion())
        }
    }
}
