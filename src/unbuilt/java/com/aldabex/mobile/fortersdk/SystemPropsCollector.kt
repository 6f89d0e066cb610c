package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.FTRUtils
import org.json.JSONArray
import org.json.JSONObject

internal class SystemPropsCollector(private val json: JSONObject,) {
    fun collect() {
        // Empty object by default, so "systemProps" is {} when no props are listed; it is omitted
        // without rules, and errors keep whatever was parsed.
        var propsJSON: JSONObject? = JSONObject()
        try {
            val rules = getSectionRules("systemProps")
            if (rules == null) {
                propsJSON = null
            } else {
                val props = rules.getFeatureValue("props", JSONArray::class.java)
                if (!FTRUtils.isEmpty(props)) {
                    parseConfigValues(props, propsJSON)
                }
            }
        } catch (e: Throwable) { }

        propsJSON?.let {
            json.put("systemProps", it)
        }
    }
}
