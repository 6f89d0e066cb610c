/*
 * Casts each value to ConnectivityStatus and emits only its network property downstream; values of
 * any other type throw on the cast.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.ConnectivityStatus
import kotlinx.coroutines.flow.FlowCollector

internal class StateFlowMapper(private val downstream: FlowCollector<Any?>) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        downstream.emit((value as ConnectivityStatus).network)
    }
}
