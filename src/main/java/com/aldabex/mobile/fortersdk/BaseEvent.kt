/*
 * Base for events: subclasses fill properties in collect, which runs through collectAsync and
 * awaitCollection. validate checks the event's age and size against the channel configuration.
 * toEnvelope wraps the type, a sorted payload copy and the timestamp. isSendable weighs the
 * version priority against the cancelled flag.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.SDKLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

@Instrumented
abstract class BaseEvent : JsonSource {
    @JvmField
    val timestamp: Long
    @JvmField
    val eventType: ApiEndpoint
    var collectionJob: Job? = null
    @JvmField
    val properties: JSONObject // payload
    /**
     * Computed once on first access; isSendable and isModernSdk read its priority.
     */
    val sdkVersion = lazy(InfoSupplierLambda(this))
    var cancelled: Boolean = false
    @JvmField
    val featureFlags = lazy(SdkStateInitializer(this))
    @JvmField
    val lazyExtra = lazy(LazyProviderArray(this))

    /**
     * Stamps the event with the current epoch time in milliseconds and starts an empty payload.
     */
    constructor(eventType: ApiEndpoint) : this(eventType, System.currentTimeMillis(), JSONObject())

    constructor(eventType: ApiEndpoint, timestamp: Long, properties: JSONObject) {
        this.eventType = eventType
        this.timestamp = timestamp
        this.properties = properties
    }

    open fun requiresCollection(): Boolean = false

    /**
     * Events that need collection are sendable only when the info is non-null and past the
     * threshold. Other events are also sendable when the info is null. Both cases require the
     * event not to be cancelled.
     */
    open fun isSendable(): Boolean {
        if (this.requiresCollection()) {
            val info = this.sdkVersion.value
            return !(info == null || !RemoteConfigUtils.isThresholdReached(info.priority)) && !this.cancelled
        } else {
            val info = this.sdkVersion.value
            return (info == null || RemoteConfigUtils.isThresholdReached(info.priority)) && !this.cancelled
        }
    }

    /** The name of the configuration section with this event's keys. */
    open fun getDisplayName(): String = getTypeName()

    /** The keys of this event's configuration section; empty when it has none. */
    val keysOverride: Array<ConfigEntry>
        get() = lazyExtra.value

    open fun getTypeName(): String {
        return this.eventType.endpoint
    }

    open fun getEventName(): String {
        return this.eventType.endpoint
    }

    @Throws(JSONException::class)
    override fun getPayload(): JSONObject {
        // Round-tripping through a string gives a separate copy, so sorting does not touch
        // properties. Any failure is logged and yields an empty object.
        try {
            val payloadStr = this.properties.toString()
            val payload = JSONObject(payloadStr)
            return payload.sortKeys()
        } catch (e: Throwable) {
            SDKLogger.e("AldabexEvent", "Failed converting event ${getTypeName()} to JSON", e, true)
            return JSONObject()
        }
    }

    fun toEnvelope(): JSONObject {
        val envelope = JSONObject()
        // On a JSONException the error is logged and the envelope is returned with whatever keys
        // were already put.
        try {
            envelope.put("type", this.getTypeName())
            envelope.put("data", this.getPayload())
            envelope.put("timestamp", this.timestamp.toString())
        } catch (e: JSONException) {
            SDKLogger.e("AldabexEvent", "Error while creating JSON")
        }
        return envelope
    }

    override fun toString(): String {
        return this.getTypeName()
    }

    open fun isModernSdk(): Boolean {
        // Subclasses that are not JsonEvent use 1000 and so always count as modern. A JsonEvent
        // with priority 899 or null info does not count; one with priority 900 does.
        val version = if (this is JsonEvent) this.sdkVersion.value?.priority?.toInt() else 1000
        return version != null && version >= 900
    }

    suspend fun collectAsync(context: Context) {
        // The launched job is a child of this withContext scope, so the call returns only after
        // collectData finishes. collectionJob is assigned first, so awaitCollection can join it.
        withContext(Dispatchers.IO) {
            collectionJob = launch {
                collectData(context)
            }
        }
    }

    suspend fun collectData(context: Context) {
        // Any throwable from collect is rethrown as DataCollectionFailure carrying this event.
        try {
            this.collect(context)
        } catch (e: Throwable) {
            throw DataCollectionFailure(this, "data collection failure", e)
        }
    }

    @Throws(JSONException::class)
    abstract suspend fun collect(context: Context)

    suspend fun awaitCollection() {
        val job = collectionJob
                ?: throw DataCollectionFailure(this, "collectionJob is null, did you invoke 'collect'?", null)

        job.join()
        this.getTypeName()
    }

    open suspend fun validate() {
        validateEvent(this)
    }

    private suspend fun validateEvent(event: BaseEvent) {
        val config = SharedEventChannel.eventChannel.first().configuration
        // The age limit is in seconds: with timestamp 1,000,000 and eventMaxAgeSeconds 60, the
        // event expires once the clock passes 1,060,000 ms.
        if (event.timestamp + config.eventMaxAgeSeconds * 1000 < System.currentTimeMillis()) {
            throw EventExpiredError(event)
        }
        val size = event.byteSize()
        if (size > config.maxEventSize) {
            throw InvalidSizeError(event)
        }
    }
}
