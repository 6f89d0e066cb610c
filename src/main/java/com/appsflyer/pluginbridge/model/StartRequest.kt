package com.appsflyer.pluginbridge.model

/**
 * Request to start the AppsFlyer SDK
 */
data class StartRequest(
    val awaitResponse: Boolean = false
) : RpcRequest() {
    /**
     * StartRequest() sends awaitResponse = false, and no fields are validated.
     */
    override val methodName = "start"
}
