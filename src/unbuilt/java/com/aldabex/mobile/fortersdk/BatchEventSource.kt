package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.SDKLogger
import java.util.concurrent.CopyOnWriteArrayList

//
// BatchEventSource
//

/**
 * Holds the pending [BaseEvent]s that are later emitted in batches.
 *
 * @param context used to collect the data of the events
 * @param eventApi receives every event that is being processed
 */
internal class BatchEventSource(val context: Context, internal val eventApi: EventApiBenchmark) {

    /**
     * A copy-on-write list lets the emitter iterate and remove while addEvent appends.
     */
    val pendingEvents: CopyOnWriteArrayList<BaseEvent> = CopyOnWriteArrayList()

    init {
        // references the SDK configuration source
        SharedEventChannel
    }

    //region Events

    /**
     * Adds any event item to the current batch of events.
     *
     * @param item any event item
     */
    suspend fun addEvent(item: BaseEvent) {
        try {
            // Every event is published as in process, including ones that are never queued.
            eventApi.eventApiListenable.value = EventInProcess(item)
            if (!item.isSendable) {
                item.eventType
                return
            }

            // Starts collection unless a collection job is already enabled; a null job counts as
            // not enabled.
            if (item.collectionJob?.isEnabled != true) {
                item.collectAsync(context)
            }

            item.eventType

            pendingEvents.add(item)
        } catch (e: Throwable) {
            // Errors are only logged, so a failing event may stay unqueued.
            SDKLogger.e("BatchEventSource", e.message, printTrace = true)
        }
    }

    //endregion
}
