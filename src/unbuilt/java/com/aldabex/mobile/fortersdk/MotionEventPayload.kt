package com.aldabex.mobile.fortersdk

import android.view.MotionEvent
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each subclass maps to a fixed gestureType code, 0 to 4, and a null event yields no payload.
 */
sealed class MotionEventPayload(val event: MotionEvent?) {
    fun toJson(config: GestureFilterConfig): JSONObject? {
        return try {
            val event = event ?: return null
            val gestureType = when (this) {
                is TouchEvent -> 0
                is ScrollEvent -> 1
                is FlingGestureEvent -> 2
                is PinchEvent -> 3
                is HoverEvent -> 4
            }
            // A null filter list means no filtering, so every gesture type, source and tool type
            // passes.
            if (config.gestureTypes != null && gestureType !in config.gestureTypes) {
                return null
            }
            val source = event.source
            if (config.sources != null && source !in config.sources) {
                return null
            }
            val array = JSONArray()
            // Pointers whose tool type is filtered out are skipped, not failed; if every pointer
            // is skipped, no payload is sent.
            for (index in 0 until event.pointerCount) {
                val toolType = event.getToolType(index)
                val toolTypes = config.toolTypes
                if (toolTypes != null && toolType !in toolTypes) {
                    continue
                }
                val obj = JSONObject()
                obj.put("id", event.getPointerId(index))
                obj.put("toolType", toolType)
                obj.put("pressure", event.getPressure(index))
                obj.put("size", event.getSize(index))
                array.put(obj)
            }
            if (array.length() == 0) {
                return null
            }
            val include = config.deviceProperties
            // Only the listed keys are written and unknown keys are ignored; when the event has no
            // device, an empty "device" object is still added.
            val device = if (include != null) {
                JSONObject().apply {
                    event.device?.let {
                        for (key in include) {
                            when (key) {
                                "name" -> put(key, it.name)
                                "isVirtual" -> put(key, it.isVirtual)
                                "productId" -> put(key, it.productId)
                                "vendorId" -> put(key, it.vendorId)
                            }
                        }
                    }
                }
            } else {
                null
            }
            JSONObject().apply {
                put("gestureType", gestureType)
                put("source", source)
                if (device != null) {
                    put("device", device)
                }
                // Time since the gesture began, in milliseconds; for example, downTime 1000 and
                // eventTime 1040 give 40.
                put("latency", event.eventTime - event.downTime)
                put("pointerDetails", array)
                val classification = event.classification
                // Here a null list means classification is never included, the opposite of the
                // other filters.
                if (config.classifications != null && classification in config.classifications) {
                    put("classification", classification)
                }
            }
        } catch (_: Throwable) {
            null
        }
    }
}
