/*
 * byteSize counts the UTF-8 bytes of an event's envelope, and sortKeys copies top-level entries
 * into a new JSONObject, inserted in ascending key order.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject
import java.nio.charset.Charset
import java.util.TreeMap

fun BaseEvent.byteSize(): Long = toEnvelope().toString().toByteArray(Charset.forName("UTF-8")).size.toLong()

fun JSONObject.sortKeys(): JSONObject {
    val sorted = TreeMap<String, Any>()

    keys().forEach {
        if (has(it)) sorted[it] = get(it)
    }
    return JSONObject(sorted.toMap())
}
