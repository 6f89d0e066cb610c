/*
 * Groups several events into one request to the batch endpoint. isEnabled narrows the list before
 * sending, and validate drops events whose own validation throws. collect waits for each member's
 * collection, and getPayload wraps each remaining event's envelope in an "events" array.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONArray
import org.json.JSONObject

@Instrumented
class EventBatch(events: ArrayList<BaseEvent>) : BaseEvent(ApiEndpoint.BATCH), JsonEvent {

    var events: List<BaseEvent> = events

    override fun getPayload(): JSONObject {
        val array = JSONArray()
        for (event in events) {
            array.put(event.toEnvelope())
        }

        properties.put("events", array)
        // Returns a new object parsed from the string form of properties, which now holds the
        // "events" array.
        return JSONObject(properties.toString())
    }

    override fun isEnabled(): Boolean {
        val filtered: MutableList<BaseEvent> = mutableListOf()
        // Events that are not JsonEvent bypass both checks and are always kept.
        for (e in events) {
            // immediate events are reported as dropped, the rest must pass the cache
            if (e is JsonEvent) {
                if (e.isImmediate()) {
                    EventApiBenchmark.getInstance().update(EventDroppedState(e))
                    continue
                }

                if (!EventCache.store(e)) {
                    continue
                }
            }

            filtered.add(e)
        }

        events = filtered
        // An emptied batch throws instead of returning false, so this method only ever returns
        // true.
        if (filtered.isEmpty()) {
            throw EmptyBatchError(this)
        }

        return true
    }

    override fun isImmediate(): Boolean {
        return false
    }

    override fun isModernSdk(): Boolean {
        return true
    }

    override fun toString(): String {
        return events.joinToString(",", transform=EventToStringMapper)
    }

    override fun toJson(): JSONObject {
        return CollectorSupport.withSiteId(this)
    }

    override suspend fun validate() {
        // keeps only the events whose validation completes without throwing
        events = events.mapNotNull { event ->
            try {
                event.validate()
                event
            } catch (e: Throwable) {
                null
            }
        }
    }

    override suspend fun collect(context: Context) {
        // Members are awaited in list order, so this returns only after every collection
        // completes.
        return events.forEach { it.awaitCollection() }
    }
}
