package com.appsflyer.pluginbridge.model

/**
 * Request to set resolve deep link URLs
 */
data class SetResolveDeepLinkURLsRequest(
    val urls: List<String>
) : RpcRequest() {
    override val methodName = "setResolveDeepLinkURLs"

    init {
        // An empty list throws IllegalArgumentException when the request is constructed.
        require(urls.isNotEmpty()) { "urls cannot be empty" }
    }
}
