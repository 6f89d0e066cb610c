/*
 * Stateless singleton request carrying only its RPC method name.
 */
package com.appsflyer.pluginbridge.model

/**
 * Unregister conversion listener
 */
data object UnregisterConversionListenerRequest : RpcRequest() {
    override val methodName = "unregisterConversionListener"
}
