/*
 * Wraps an app ID in an RPC request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Sets the app ID
 */
data class SetAppIdRequest(val appId: String) : RpcRequest() {
    override val methodName: String = "setAppId"

    init {
        // Empty IDs fail construction.
        require(appId.isNotEmpty()) { "appId cannot be empty" }
    }
}
