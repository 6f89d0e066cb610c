/*
 * Carries preinstall attribution fields as an RPC request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to set preinstall attribution
 */
data class SetPreinstallAttributionRequest(
    val mediaSource: String,
    val campaign: String,
    val siteId: String
) : RpcRequest() {
    override val methodName = "setPreinstallAttribution"

    init {
        // Only mediaSource must be non-empty, so campaign and siteId accept empty strings.
        require(mediaSource.isNotEmpty()) { "mediaSource cannot be empty" }
    }
}
