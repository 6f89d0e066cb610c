package com.appsflyer.pluginbridge.model

/**
 * Request to stop the AppsFlyer SDK
 */
data class StopRequest(
    val shouldStop: Boolean
) : RpcRequest() {
    /**
     * shouldStop has no default, so every StopRequest must pass it explicitly.
     */
    override val methodName = "stop"
}
