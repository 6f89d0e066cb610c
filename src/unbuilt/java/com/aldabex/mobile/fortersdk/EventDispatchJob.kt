/*
 * Runs as the executable of a dispatch job and picks a route by event type, sending the event
 * through the pipeline's API client. Navigation events and most other types are built into JSON
 * and posted, with event headers, to a path under the base URL. Screen views are posted to the
 * prefixed URL without extra headers, and session data goes through trackEvent.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

/** Dispatches an event to the server */
@Instrumented
class EventDispatchJob(private val event: BaseEvent, private val dispatcher: EventPipeline) : () -> Unit {
    /**
     * Any Exception from building or sending is logged and rethrown, so the caller sees a failed
     * dispatch.
     */
    override fun invoke() {
        event.toString()

        val client = dispatcher.eventDispatcher.aldabexApiClient

        try {
            when (event.eventType) {
                EventType.Navigation -> {
                    val navigationEvent = event as NavigationEvent
                    // The reported type string is the endpoint followed directly by the navigation
                    // type, with no separator between them.
                    val eventTypeStr = navigationEvent.eventType.endpoint + navigationEvent.navigationType
                    val eventJson = client.buildEventJson(navigationEvent)
                    val frameId = FrameTypeNames.typeName(2)
                    // The path segment is FrameTypeNames.typeName(2) lowercased with the device's
                    // default locale, so the final URL depends on that locale.
                    val path = AldabexApiClient.baseUrl + "/${frameId.lowercase(Locale.getDefault())}"
                    // The headers are built from the same serialized body that is sent, so the
                    // body string and the headers always match.
                    val body = eventJson.toString()
                    client.sendEvent(
                        eventType = eventTypeStr,
                        url = path,
                        bodyAsString = body,
                        bodyAsObj = eventJson,
                        optionalHeaders = AldabexApiClient.buildEventHeaders(body)
                    )
                }

                EventType.ScreenView -> {
                    val eventTypeStrign = event.eventType.endpoint
                    val eventJson = client.buildEventJson(event)
                    // Screen views go to the prefixed URL and send no optional headers, unlike the
                    // other JSON routes.
                    val path = AldabexApiClient.prefixedUrl
                    event.payload.toString()
                    val body = eventJson.toString()
                    client.sendEvent(
                        eventType = eventTypeStrign,
                        url = path,
                        bodyAsString = body,
                        bodyAsObj = eventJson,
                        optionalHeaders = null
                    )
                }

                EventType.SessionData -> {
                    // Session data goes through trackEvent instead of a JSON post; the cast
                    // assumes SessionData events are BaseEvent.
                    client.trackEvent(event as BaseEvent)
                }

                else -> {
                    // Same request shape as the navigation branch, except that the type string is
                    // the endpoint alone.
                    val eventTypeStr = event.eventType.endpoint
                    val eventJson = client.buildEventJson(event)
                    val frameId = FrameTypeNames.typeName(2)
                    val path = "${AldabexApiClient.baseUrl}/${frameId.lowercase(Locale.getDefault())}"
                    val body = eventJson.toString()

                    client.sendEvent(
                        eventType = eventTypeStr,
                        url = path,
                        bodyAsString = body,
                        bodyAsObj = eventJson,
                        optionalHeaders = AldabexApiClient.buildEventHeaders(body)
                    )
                }
            }

        } catch (ex: Exception) {
            // Only Exception subclasses are logged and rethrown here; an Error passes through
            // without this log line.
            logError(TAG, "Caught exception trying to dispatch event: ${ex.message}")
            throw ex
        }
    }

    private fun logError(tag: String, message: String?) {
        SDKLogger.e(tag, message)
    }

    private companion object {
        const val TAG = "EventDispatcher"
    }
}
