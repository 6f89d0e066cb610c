package com.appsflyer.pluginbridge.model

/**
 * Represents an event to be sent from the native SDK to the plugin wrapper.
 *
 * @property event The event name/type
 * @property data The event payload
 * @property timestamp Epoch timestamp in milliseconds of when the event occurred
 * @property origin The origin platform
 */
data class RpcEvent(
    val event: String,
    val data: Any?,
    val timestamp: Long = System.currentTimeMillis(),
    val origin: String = "android",
)
