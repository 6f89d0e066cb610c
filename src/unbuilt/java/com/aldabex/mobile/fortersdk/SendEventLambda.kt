/*
 * Routes a single event by the SDK lifecycle state once that state is known. When the state is
 * ACTIVE, modern-SDK events are emitted to the event source and all others are added to the batch
 * source. In any other state the event is queued in the compat buffer. Any failure is logged and
 * not rethrown.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

public class SendEventLambda(
    private val eventCache: SdkEventManager,
    private val event: BaseEvent,
) {
    public suspend fun collect(scope: CoroutineScope) {
        try {
            // Waits for the first known lifecycle state before routing the event
            val appState = eventCache.state.first { it != null }
            if (appState == LifecycleState.ACTIVE) {
                if (event.isModernSdk()) {
                    eventCache.eventSource.emitEvent(event)
                } else {
                    eventCache.batchEventSource.addEvent(event)
                }
            } else {
                eventCache.eventBufferCompat.queueEvent(event)
            }
        } catch (t: Throwable) {
            SDKLogger.e("EventApi", "sendEvent failure", t, true)
        }
    }
}
