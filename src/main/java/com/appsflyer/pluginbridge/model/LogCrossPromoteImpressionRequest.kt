/*
 * RPC request to log a cross-promotion impression. Only appId must be non-empty; campaign may be
 * empty.
 */
package com.appsflyer.pluginbridge.model

data class LogCrossPromoteImpressionRequest(
    val appId: String,
    val campaign: String,
    val userParams: Map<String, String>?
) : RpcRequest() {

    override val methodName: String = "logCrossPromoteImpression"

    init {
        require(appId.isNotEmpty()) { "appId cannot be empty" }
    }
}
