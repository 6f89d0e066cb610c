/*
 * Stand-in for the JSON helpers of the AppsFlyer SDK's shared base module, which no served
 * af-android-sdk holds: only the members that the plug-in bridge's request parser calls.
 */
package com.appsflyer.sdk_base.util

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {

    /** The object's keys with their values, nested objects and arrays as maps and lists. */
    fun toMap(json: JSONObject): Map<String, Any> = json.keys().asSequence().associateWith { toValue(json.get(it)) }

    /** The object's keys with each value in its string form. */
    fun toStringMap(json: JSONObject): Map<String, String> = json.keys().asSequence().associateWith { json.get(it).toString() }

    private fun toValue(value: Any): Any = when (value) {
        is JSONObject -> toMap(value)
        is JSONArray -> List(value.length()) { toValue(value.get(it)) }
        else -> value
    }
}
