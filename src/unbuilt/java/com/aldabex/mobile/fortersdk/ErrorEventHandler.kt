/*
 * Reports a failure of the event flow to the pipeline's error listener and benchmark listenable as
 * an ErrorEvent flagged true, then logs the throwable under the "EventBus" tag.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventHandler(private val owner: EventPipeline) :
    suspend FlowCollector<EventEnvelope>.(Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<EventEnvelope>, error: Throwable) {
        with(owner) {
            errorListener.value = ErrorEvent(true, error)
            eventApiBenchmark.eventApiListenable.value = ErrorEvent(true, error)
        }
        SDKLogger.e("EventBus", error.message ?: "something wrong happened: ", error)
    }
}
