/*
 * Takes a queued request, waits for its event to finish collecting, validates it, and screens out
 * JSON events that are immediate or disabled. It then hands an EventDispatchJob to FTRJobManager
 * with three retries. The job's success and failure callbacks publish the outcome on the
 * pipeline's eventApiListenable and close out the request.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.Dispatchers
import com.aldabex.mobile.auth.setRequireAuthentication
import com.aldabex.mobile.common.ResultCallback
import com.aldabex.mobile.common.ftrjobmanager.FTRJobManager
import com.aldabex.mobile.common.ftrjobmanager.FTRJobOptions
import com.aldabex.mobile.common.ftrjobmanager.setRequireConnectivity

/** Main dispatch coroutine. Runs events through dispatch steps */
class EventDispatchCoroutine(private val owner: EventPipeline) {

    /** Dispatches an event to the aldabex API instance */
    suspend fun dispatch(request: InternalRequest) {
        try {
            val event = request.event
            event.toString()
            // Suspends until the event's data collection completes, so validate always runs on the
            // collected data.
            event.awaitCollection()
            event.validate()
            if (event is JsonEvent) {
                // An immediate JSON event is cancelled with AlreadyCachedException and never
                // reaches the job manager.
                if (event.isImmediate()) {
                    request.cancel(AlreadyCachedException(event))
                    return
                }

                if (!event.isEnabled()) {
                    // The catch block below rethrows this wrapped in InternalEventError together
                    // with the request.
                    throw CacheEventFailure(event)
                }
            }

            FTRJobManager.instance.launch(
                FTRJobOptions.Builder<Unit>().apply {
                    setTag(JobTags.DISPATCH_EVENT_JOB_TAG)
                    setRetryCount(3)
                    setExecutable(EventDispatchJob(event, owner))

                    // Error events need connectivity with no timeout value and skip the
                    // authentication requirement. Every other event waits up to
                    // EventPipeline.TIMEOUT_MILLIS for connectivity and also needs authentication.
                    if (event is ErrorEvent) {
                        setRequireConnectivity(null)
                    } else {
                        setRequireConnectivity(EventPipeline.TIMEOUT_MILLIS)
                        setRequireAuthentication()
                    }
                }.build(SdkScopeFactory.create(Dispatchers.Main, SdkExceptionHandler)),
                { cause -> onFailure(owner, request, cause) },
                ResultCallback<Unit> { onSuccess(owner, event, request) }
            )
        } catch (t: Throwable) {
            // Only EventRequestCancelledError falls through to the code below, which publishes
            // EventDroppedState. Every other throwable leaves dispatch wrapped as
            // InternalEventError.
            when (t) {
                is EventRequestCancelledError -> {
                }

                else -> {
                    throw InternalEventError(request, t)
                }
            }
            if (t.cause != null) {
                request.event.eventType.toString()
                t.cause!!.message
            } else {
                request.event.eventType.toString()
            }
            owner.eventApiBenchmark.eventApiListenable.value = EventDroppedState(request.event)
        }
    }

    companion object {
        private fun onSuccess(owner: EventPipeline, event: BaseEvent, request: InternalRequest) {
            try {
                owner.eventApiBenchmark.eventApiListenable.value = EventDispatchedState(event)
                // Marks the request finished after a successful send; any Throwable in this block
                // is caught and discarded.
                request.cancelled = true
            } catch (t: Throwable) {
            }
        }

        private fun onFailure(owner: EventPipeline, request: InternalRequest, cause: Throwable) {
            try {
                // Publishes a failed state with false as its first argument and the job's failure
                // cause, and afterwards cancels the request with no cause.
                owner.eventApiBenchmark.eventApiListenable.value = EventFailedState(false, cause)
                val event = request.event
                if (event is JsonEvent) {
                    // Drop the event from the cache so it can be sent again
                    val key = EventCache.keyFor(event)
                    EventCache.entries.remove(key)
                }
                request.cancel(null)
            } catch (t: Throwable) {
            }
        }
    }
}
