/*
 * Adds hashed device identifiers to the payload under "deviceUIDs", driven by the identifiers list
 * in the remote "deviceUIDs" config section. With no such section the payload is left untouched.
 * With a section, an object is always added, even if it is empty or only partly filled because a
 * step threw.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

import com.aldabex.mobile.common.FTRUtils

import org.json.JSONArray
import org.json.JSONObject

internal class DeviceUidCollector(private val context: Context, private val payload: JSONObject) {
    suspend fun collect() {
        var deviceUids: JSONObject? = JSONObject()
        try {
            val rule = ConfigLookup.getSectionRules("deviceUIDs")
            if (rule == null) {
                deviceUids = null
            } else {
                val identifiers = RemoteConfigUtils.getFeatureValue(
                    rule,
                    "identifiers",
                    JSONArray::class.java
                ) as JSONArray?

                if (!FTRUtils.isEmpty(identifiers)) {
                    for (i in 0 until identifiers!!.length()) {
                        val identifier = identifiers.optJSONObject(i)
                        if (identifier != null) {
                            val type = identifier.optString("name")
                            // Only these four identifier names are collected; other entries, and
                            // entries that fail matchesDevice, are skipped.
                            val checkDevice = ("telephony" == type || "widevine" == type || "android" == type || "installation" == type)
                            if (checkDevice && JsonValues.matchesDevice(identifier)) {
                                val value = DeviceIdProvider.getDeviceId(this.context, type)
                                // The stored key falls back to the identifier's name when the
                                // entry has no "key".
                                val key = identifier.optString("key", type)
                                DeviceIdProvider.putHashedValue(key, value, identifier, deviceUids!!)
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // keep whatever was collected so far
        }
        if (deviceUids != null) {
            this.payload.put("deviceUIDs", deviceUids)
        }
    }
}
