package com.appsflyer.pluginbridge.model

/**
 * Request parameters for performing deep linking.
 *
 * @property url The deep link URL (required)
 * @property shouldTriggerSession Whether this operation should trigger a session
 */
data class PerformDeepLinkingRequest(
    val url: String,
    val shouldTriggerSession: Boolean = false,
) : RpcRequest() {
    override val methodName: String = "performDeepLinking"

    /**
     * Only emptiness is checked; the URL's format is not validated here.
     */
    init {
        require(url.isNotEmpty()) { "url cannot be empty" }
    }
}
