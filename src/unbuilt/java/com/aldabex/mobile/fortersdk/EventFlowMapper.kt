/*
 * Casts each value to InternalRequest and forwards it downstream only when neither the request nor
 * its event is cancelled; any other type throws on the cast.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.flow.FlowCollector

class EventFlowMapper(private val downstream: FlowCollector<Any?>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val operation = value as InternalRequest
        if (!operation.cancelled && !operation.event.cancelled) {
            downstream.emit(value)
        }
    }
}
