/*
 * Request named setHost. A null hostPrefixName is allowed, but an empty hostName makes
 * construction throw IllegalArgumentException.
 */
package com.appsflyer.pluginbridge.model

data class SetHostRequest(
    val hostPrefixName: String?,
    val hostName: String
) : RpcRequest() {
    override val methodName: String = "setHost"
    
    init {
        require(hostName.isNotEmpty()) { "hostName cannot be empty" }
    }
}
