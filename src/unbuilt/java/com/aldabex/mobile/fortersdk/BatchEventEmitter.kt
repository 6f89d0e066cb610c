package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger
import coroutines.CoroutineDelay
import streams.ValueCollector

//
// BatchEventEmitter
//

internal class BatchEventEmitter(private val source: BatchEventSource) {
    suspend fun emitBatches(flowCollector: ValueCollector<EventBatch>) {
        // The first batch waits one full interval.
        CoroutineDelay.delay(batchIntervalMillis())

        while (true) {
            try {
                val events = source.pendingEvents
                if (!events.isNullOrEmpty()) {
                    // Removal later works on this snapshot, so events appended during collect or
                    // emit stay pending for the next cycle. Every snapshot event goes into the
                    // batch, which sends non-JSON events without the cache checks.
                    val snapshot = events.toList()

                    val batch = EventBatch(ArrayList(snapshot))
                    batch.collect(source.context)
                    flowCollector.emit(batch)
                    // only the events of the snapshot are removed, events added meanwhile stay pending
                    for (event in snapshot) {
                        events.remove(event)
                    }
                }
            } catch (e: Throwable) {
                SDKLogger.e("BatchEventSource", "Failure in BatchEventSource", e, printTrace = true)
                // Any failure drops every pending event, including ones never emitted.
                source.pendingEvents.clear()
            }

            CoroutineDelay.delay(batchIntervalMillis())
        }
    }

    private fun batchIntervalMillis(): Long {
        val channel = SharedEventChannel.eventChannel
        val configuration = channel.configurations().firstOrNull()?.configuration
        // Defaults to 5 seconds, giving 5000 ms; it is re-read before every wait.
        val seconds = configuration?.batchSourceIntervalSeconds ?: 5
        return seconds * 1000L
    }
}
