package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.MutableListenable
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the event API's direct pipeline is running; until it is, events wait in the buffer. */
enum class LifecycleState { UNKNOWN, ACTIVE, INACTIVE }

/**
 * The SDK's event queue: events go to the buffer (EventsBuffer2 over EventsBuffer), which
 * AldabexClient flushes to the event API.
 */
class SdkEventManager private constructor(context: Context) {
    val state = MutableStateFlow<LifecycleState?>(LifecycleState.UNKNOWN)
    val eventBufferCompat: EventsBuffer2 = EventsBuffer2(
        context,
        EventsBuffer(),
        EventApiBenchmark(MutableListenable()),
    ).also { it.buffer.sink = it.eventFlow }

    suspend fun sendEvent(event: BaseEvent): Boolean = eventBufferCompat.queueEvent(event)

    /** Stops the buffer's executor and forgets this manager; buffered events are dropped. */
    fun shutdown() {
        eventBufferCompat.buffer.executor.shutdown()
        state.value = LifecycleState.INACTIVE
        synchronized(SdkEventManager) { if (instance === this) instance = null }
    }

    companion object {
        @Volatile
        @JvmStatic
        var instance: SdkEventManager? = null
            private set

        @JvmStatic
        fun getInstance(context: Context, configuration: RemoteConfiguration): SdkEventManager = synchronized(this) {
            SharedEventChannel.eventChannel.tryEmit(configuration)
            instance ?: SdkEventManager(context.applicationContext).also { instance = it }
        }
    }
}
