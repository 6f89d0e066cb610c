/*
 * Publishes batches of events from a time-interval strategy as observable state. resume runs the
 * strategy over ioEventFlow in a coroutine and writes each emitted list into flowState. pause
 * cancels the strategy's collector.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.view.GestureDetector
import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.StatefulFlowComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class GestureEventCollector(
    applicationContext: Context,
    private val foregroundMonitor: ForegroundMonitor,
    private val config: GestureEventDetectorConfig,
    private val collectStrategy: TimeIntervalCollectStrategy,
    private val ioEventFlow: IoEventFlow,
): GestureDetector.SimpleOnGestureListener(),
    PauseResumeListener, StatefulFlowComponent<List<Event>> {

    /**
     * Built lazily, on first access, with this instance as its listener.
     */
    private val collector by lazy { GestureDetector(applicationContext, this) }

    /**
     * Starts empty and holds only the latest list; each emission replaces the previous one instead
     * of adding to it.
     */
    override val flowState: MutableStateFlow<List<Event>> = MutableStateFlow(emptyList())

    override fun pause() {
        try {
            // Errors from cancelling are swallowed, so pause never throws to its caller.
            collectStrategy.collector.cancel()
        } catch (e: Throwable) {
            // ignore
        }
    }

    override fun resume() {
        // Each resume launches a new collection in a freshly created scope; the Job from launchIn
        // is not kept.
        flow<List<Event>> {
            collectStrategy.collect(ioEventFlow) { events -> emit(events) }
        }.onEach { flowValue ->
            flowState.value = flowValue
        }.launchIn(CoroutineScopeProvider.create(Dispatchers.Default, ScopeExceptionHandler))
    }
}
