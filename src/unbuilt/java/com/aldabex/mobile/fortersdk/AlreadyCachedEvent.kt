/*
 * Error holding an event; its message names the event's endpoint.
 */
package com.aldabex.mobile.fortersdk

data class AlreadyCachedEvent(
    val event: BaseEvent
): SdkException2("event ${event.eventType.endpoint} is already cached", 0)
