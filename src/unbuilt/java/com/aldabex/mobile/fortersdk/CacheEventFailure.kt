/*
 * Exception stating that a cacheable event was dropped because caching it failed, naming the
 * event's endpoint.
 */
package com.aldabex.mobile.fortersdk

public data class CacheEventFailure(val event: BaseEvent): SdkException2("event ${event.eventType.endpoint} is dropped because it is is cacheable event and was failed to be cached")
