/*
 * Logs each error from the event bus flow through SDKLogger under the "EventBus" tag, with the
 * error's message and the throwable, flagged as an error event.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.flow.FlowCollector

/** Receives exceptions from the Event Bus. */
internal class EventBusErrorHandler {
    suspend operator fun <T> invoke(collector: FlowCollector<T>, error: Throwable) {
        logError(TAG, error.message, error, true)
    }

    private fun logError(tag: String, message: String?, e: Throwable?, isErrorEvent: Boolean) {
        SDKLogger.e(tag, message, e, isErrorEvent)
    }

    companion object {
        private const val TAG = "EventBus"
    }
}
