/*
 * Forwards each status downstream only while config.allowList is non-null, whatever the list
 * holds; otherwise the value is dropped.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.flow.FlowCollector

class ConfigGatedFilter(
    private val downstream: FlowCollector<OperationStatus>,
    private val config: EventFilter2
) : FlowCollector<OperationStatus> {

    override suspend fun emit(value: OperationStatus) {
        if (config.allowList != null) {
            downstream.emit(value)
        }
    }
}
