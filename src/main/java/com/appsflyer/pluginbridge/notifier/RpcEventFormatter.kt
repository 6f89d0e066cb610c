package com.appsflyer.pluginbridge.notifier

import com.appsflyer.pluginbridge.model.RpcEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONArray
import org.json.JSONObject

/**
 * Formatter for Rpc event messages
 */
@Instrumented
object RpcEventFormatter {

    /**
     * Recursively maps collections to org.json types. Null becomes JSONObject.NULL so the key is
     * kept, since putting plain null removes it. Unknown types fall back to toString().
     */
    private fun convertToJson(value: Any?): Any {
        return when (value) {
            null -> JSONObject.NULL
            is Map<*, *> -> {
                JSONObject().apply {
                    // Keys are stringified, so keys with equal toString() collide and the later
                    // value wins.
                    value.forEach { (k, v) ->
                        put(k.toString(), convertToJson(v))
                    }
                }
            }
            is List<*> -> {
                JSONArray().apply {
                    value.forEach { item -> put(convertToJson(item)) }
                }
            }
            is String, is Number -> value
            is Boolean -> value
            else -> value.toString()
        }
    }

    /**
     * Formats an event name and data as a JSON string
     * @param eventName The name of the event
     * @param data The event data
     * @return A JSON string representation of the event
     */
    fun formatEvent(eventName: String, data: Any?): String {
        val event = RpcEvent(eventName, data)
        val json = JSONObject().apply {
            put("event", event.event)
            put("data", convertToJson(event.data))
            put("timestamp", event.timestamp)
            put("origin", event.origin)
        }
        return JSONObjectInstrumentation.toString(json)
    }
}
