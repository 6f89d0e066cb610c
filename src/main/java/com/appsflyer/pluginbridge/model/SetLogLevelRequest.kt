/*
 * Request named setLogLevel. The level is free text, and only an empty string is rejected.
 */
package com.appsflyer.pluginbridge.model

data class SetLogLevelRequest(
    val logLevel: String
) : RpcRequest() {
    override val methodName: String = "setLogLevel"
    
    init {
        require(logLevel.isNotEmpty()) { "logLevel cannot be empty" }
    }
}
