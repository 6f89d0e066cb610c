/*
 * Adapts a flow of motion event payloads into JSON objects using the mapper's lazy collector
 * config. It forwards each non-null result downstream and silently drops payloads that map to
 * null.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

public class JsonEmitter(
    private val downstream: FlowCollector<JSONObject>,
    private val mapper: GestureEventCollector,
) : FlowCollector<MotionEventPayload> {
    override suspend fun emit(value: MotionEventPayload) {
        value.toJson(mapper.config.lazyCollector)?.let { downstream.emit(it) }
    }
}
