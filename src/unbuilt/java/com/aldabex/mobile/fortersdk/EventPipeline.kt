/*
 * Holds the event sources, dispatcher holder, benchmark and error listeners. It also has a
 * settable scope and a shared flow that replays its latest value to new collectors. TIMEOUT_MILLIS
 * is 10 000.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.MutableListenable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EventPipeline(
    val eventApiBenchmark: EventApiBenchmark,
    val eventDispatcher: ApiClientHolder,
    private val eventSource: EventSource,
    private val batchEventSource: BatchEventSource,
    val errorListener: MutableListenable<ErrorsListener>,
) {

    var scope: CoroutineScope? = null
    val sharedFlow = MutableSharedFlow<Any>(replay = 1)

    companion object {
        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10)
    }
}
