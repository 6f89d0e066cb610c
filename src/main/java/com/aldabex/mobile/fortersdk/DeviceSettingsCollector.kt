/*
 * Builds a "deviceSettings" object from the remote config section of the same name. That section's
 * "settings" array goes to SettingsReader together with the content resolver and the target
 * object. A missing section adds no key.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.FTRUtils
import org.json.JSONArray
import org.json.JSONObject

internal class DeviceSettingsCollector(private val context: Context,
                                       private val json: JSONObject,) {
    @Suppress("SwallowedException")
    fun collect() {
        // Starts non-null so that an empty array, a missing resolver or a thrown error still adds
        // an object; only a missing section sets it to null.
        var settingsJSON: JSONObject? = JSONObject()
        try {
            val rules = ConfigLookup.getSectionRules("deviceSettings")
            if (rules == null) {
                settingsJSON = null
            } else {
                val settings = RemoteConfigUtils.getFeatureValue(rules, "settings", JSONArray::class.java)
                if (!FTRUtils.isEmpty(settings)) {
                    context.contentResolver?.let { resolver ->
                        SettingsReader.applySettings(resolver, settings, settingsJSON)
                    }
                }
            }
        } catch (e: Throwable) { }
        settingsJSON?.let {
            json.put("deviceSettings", it)
        }
    }
}
