/*
 * Starts or reuses an event's data collection and publishes sendable events on a shared flow.
 * Every event is first marked in process with the benchmark, even one that is not sendable. Any
 * error is logged, not rethrown.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.flow.MutableSharedFlow

class EventSource(
    private val context: Context,
    private val eventApiBenchmark: EventApiBenchmark,
    ) {

    val eventFlow: MutableSharedFlow<BaseEvent> = MutableSharedFlow(1)

    suspend fun emitEvent(event: BaseEvent) {
        try {
            eventApiBenchmark.update(EventInProcess(event))
            if (event.isSendable()) {
                val job = event.getCollectionJob()
                if (job == null || !job.a()) {
                    event.startCollection(context)
                }
                eventFlow.emit(event)
            }
        }
        catch (e: Throwable) {
            SDKLogger.e("EventSource", e.message, null, true)
        }
    }
}
