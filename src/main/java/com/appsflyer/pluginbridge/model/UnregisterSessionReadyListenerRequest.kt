package com.appsflyer.pluginbridge.model

/**
 * Unregister session ready listener
 */
data object UnregisterSessionReadyListenerRequest : RpcRequest() {
    /**
     * Carries no arguments; only the fixed method name identifies this request.
     */
    override val methodName = "unregisterSessionReadyListener"
}
