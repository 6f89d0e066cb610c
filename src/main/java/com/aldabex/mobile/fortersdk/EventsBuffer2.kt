package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.SDKLogger
import java.util.Objects

class EventsBuffer2(
    val context: Context,
    val buffer: EventsBuffer,
    val eventFlow: EventApiBenchmark,
) {
    suspend fun queueEvent(event: BaseEvent): Boolean {
        // The in-process state is set before any check, so unsendable events still show up there.
        eventFlow.eventApiListenable.value = EventInProcess(event)
        // False is returned only for unsendable events; dropped, capped or failed events still
        // return true.
        if (!event.isSendable()) return false
        // Collection must finish before buffering so the stored event is complete.
        event.collectAsync(context)
        event.awaitCollection()
        try {
            val client = AldabexClient.instance
            if (client.isReady(false) && EventsBuffer.isSendable(event)) {
                val configuration = synchronized(client) { client.configuration }
                // Once the buffer reaches bufferMaxEvents, new events are discarded silently.
                if (configuration != null && buffer.events.size < configuration.bufferMaxEvents) {
                    if (configuration.shouldCacheEvents() && event is JsonEvent) {
                        // When caching is on, immediate events are reported as dropped and are
                        // neither cached nor buffered.
                        if (event.isImmediate()) {
                            buffer.sink.eventApiListenable.value = EventDropped(event)
                        } else {
                            EventCache.store(event)
                            Objects.toString(event.eventType)
                            buffer.events.add(event)
                        }
                    } else {
                        Objects.toString(event.eventType)
                        buffer.events.add(event)
                    }
                }
            }
            return true
        } catch (cause: Exception) {
            SDKLogger.e("EventsBuffer", "Failed to queueEvent", cause)
            return true
        }
    }
}
