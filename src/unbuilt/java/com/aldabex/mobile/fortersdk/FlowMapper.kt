/*
 * Passes a value downstream only if it equals OperationStatus.SUCCESS; other statuses are dropped,
 * and values of any other type throw on the cast.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(private val downstream: FlowCollector<Any?>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if ((value as OperationStatus) == OperationStatus.SUCCESS) {
            downstream.emit(value)
        }
    }
}
