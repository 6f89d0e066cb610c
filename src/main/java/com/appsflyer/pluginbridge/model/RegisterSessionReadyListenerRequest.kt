package com.appsflyer.pluginbridge.model

/**
 * Request to register a session ready listener.
 */
data object RegisterSessionReadyListenerRequest : RpcRequest() {
    /**
     * Stateless request, so one instance is reused everywhere.
     */
    override val methodName: String = "registerSessionReadyListener"
}
