/*
 * Builds a "systemProps" object from the remote config section of the same name. The section's
 * "props" array goes to ConfigValueParser together with a fresh object. That object is added to
 * the shared JSON unless the section is missing.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.FTRUtils
import org.json.JSONArray
import org.json.JSONObject

internal class SystemPropsCollector(private val json: JSONObject,) {
    fun collect() {
        // Non-null from the start, so an empty array or a thrown error still adds an object.
        var propsJSON: JSONObject? = JSONObject()
        try {
            val rules = ConfigLookup.getSectionRules("systemProps")
            if (rules == null) {
                propsJSON = null
            } else {
                val props = RemoteConfigUtils.getFeatureValue(rules, "props", JSONArray::class.java)
                if (!FTRUtils.isEmpty(props)) {
                    ConfigValueParser.parseConfigValues(props, propsJSON)
                }
            }
        } catch (e: Throwable) { }

        propsJSON?.let {
            json.put("systemProps", it)
        }
    }
}
