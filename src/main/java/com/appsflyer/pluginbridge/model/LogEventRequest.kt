/*
 * RPC request to log a named event with optional values. awaitResponse defaults to false, and the
 * name is validated on construction.
 */
package com.appsflyer.pluginbridge.model

data class LogEventRequest(
    val eventName: String,
    val eventValues: Map<String, Any>?,
    val awaitResponse: Boolean = false
) : RpcRequest() {

    private companion object {
        const val MAX_EVENT_NAME_LENGTH = 255
    }

    override val methodName: String = "logEvent"

    init {
        require(eventName.isNotEmpty()) { "eventName cannot be empty" }
        // Length counts UTF-16 chars, so a 255-char name passes and a 256-char name throws.
        require(eventName.length <= MAX_EVENT_NAME_LENGTH) {
            "eventName too long (max $MAX_EVENT_NAME_LENGTH)"
        }
    }
}
