package com.appsflyer.pluginbridge.model

/**
 * Request to log a manual application session.
 */
data object LogSessionRequest : RpcRequest() {
    /**
     * Takes no parameters, so one shared instance serves every call.
     */
    override val methodName: String = "logSession"
}
