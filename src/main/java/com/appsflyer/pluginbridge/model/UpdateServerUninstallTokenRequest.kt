package com.appsflyer.pluginbridge.model

/**
 * Request to update the uninstall token sent to the server
 */
data class UpdateServerUninstallTokenRequest(
    val token: String,
) : RpcRequest() {
    override val methodName = "updateServerUninstallToken"

    /**
     * An empty token throws IllegalArgumentException; whitespace-only tokens still pass.
     */
    init {
        require(token.isNotEmpty()) { "token cannot be empty" }
    }
}
