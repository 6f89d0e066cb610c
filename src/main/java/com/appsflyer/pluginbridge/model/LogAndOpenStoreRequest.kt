/*
 * RPC request to log and open the store for a promoted app. Only promotedAppId must be non-empty.
 */
package com.appsflyer.pluginbridge.model

data class LogAndOpenStoreRequest(
    val promotedAppId: String,
    val campaign: String,
    val userParams: Map<String, String>?
) : RpcRequest() {

    override val methodName: String = "logAndOpenStore"

    init {
        require(promotedAppId.isNotEmpty()) { "promotedAppId cannot be empty" }
    }
}
