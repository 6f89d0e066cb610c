/*
 * Helpers used while collecting events: a duplicate check against EventCache, and a step that
 * stamps the configured siteId into an event payload. Both read the latest configuration from the
 * replay cache of SharedEventChannel.eventChannel and skip the configuration-specific step when
 * that cache is empty.
 */
package com.aldabex.mobile.fortersdk

import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
object CollectorSupport {

    @JvmStatic
    fun isDuplicate(event: JsonEvent?): Boolean {
        // While the SDK is active and event caching is disabled, every event counts as a duplicate
        val configuration = SharedEventChannel.eventChannel.replayCache.firstOrNull()
        val sdkEventManager = SdkEventManager.instance
        if (sdkEventManager != null
            && (sdkEventManager as SdkEventManager).state.value == LifecycleState.ACTIVE
            && configuration != null
            && configuration.configuration?.shouldCacheEvents() == false
        ) {
            return true
        }

        synchronized(EventCache::class.java) {
            if (event != null) {
                // Any exception here, including a failed cast of the cached entry, makes the event
                // count as new.
                try {
                    val eventKey = EventCache.cacheKey(event)
                    if (EventCache.cache.containsKey(eventKey)) {
                        val cachedEvent =
                            EventCache.cache[eventKey] as TimestampedValue?
                        if (cachedEvent != null && cachedEvent.timestamp < System.currentTimeMillis()) {
                            return false
                        }
                        if (cachedEvent != null) {
                            val eventString = event.toJson().toString()
                            // A duplicate needs an exact match between the cached string and the
                            // event's current JSON text.
                            if (cachedEvent.value?.equals(eventString) == true) {
                                return true
                            }
                        }
                        "${event.toJson()}"
                        return false
                    }
                    "${(event as BaseEvent).eventType}"
                    return false
                } catch (e: Exception) {
                    return false
                }
            }
        }
        return false
    }

    @JvmStatic
    fun withSiteId(event: JsonEvent): JSONObject {
        val payload = event.payload
        val configuration = SharedEventChannel.eventChannel.replayCache.firstOrNull()
        // Without a configuration the payload is returned as is, with no siteId.
        if (configuration != null) {
            configuration.configuration?.let {
                payload.put("siteId", it.siteId)
            }
        }
        return payload
    }
}
