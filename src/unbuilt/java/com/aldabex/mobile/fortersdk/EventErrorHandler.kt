/*
 * For an InternalEventError it evicts the request's JSON event from the cache, cancels the request
 * and reports an ErrorEvent flagged false to the pipeline's listeners, then returns true; any
 * other throwable is logged and its result depends on the attempt count.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors while delivering events to the backend and decides whether delivery is retried.
 */
internal class EventErrorHandler(private val owner: EventPipeline) :
    suspend FlowCollector<Throwable>.(Throwable, Long) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<Throwable>,
        throwable: Throwable,
        retry: Long
    ): Boolean =
        when (throwable) {
            is InternalEventError -> {
                throwable.toString()
                val request = throwable.request
                // An InternalEventError without a cause throws here, before any eviction,
                // cancellation or report.
                val error = throwable.cause ?: throw Throwable("Undefined error")
                (request.event as? JsonEvent)?.let {
                    cache.remove(cacheKey(it))
                }
                request.cancel(null)
                with(owner) {
                    errorListener.value = ErrorEvent(false, error)
                    eventApiBenchmark.eventApiListenable.value = ErrorEvent(false, error)
                }
                true
            }
            else -> {
                SDKLogger.e("EventBus", throwable.message)
                // Attempt 14 still returns true; attempt 15 and later return false.
                retry < 15
            }
        }
}
