package com.appsflyer.pluginbridge.model

/**
 * Sets the timeout duration for deep link processing
 */
data class SetDeepLinkTimeoutRequest(val timeout: Long) : RpcRequest() {
    override val methodName: String = "setDeepLinkTimeout"

    init {
        // Zero and negative values throw IllegalArgumentException, so timeout is at least 1.
        require(timeout > 0) { "timeout must be positive" }
    }
}
