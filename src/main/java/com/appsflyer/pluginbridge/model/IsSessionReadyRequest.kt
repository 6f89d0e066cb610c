/*
 * Argument-free singleton RPC request naming the isSessionReady method.
 */
package com.appsflyer.pluginbridge.model

data object IsSessionReadyRequest : RpcRequest() {
    override val methodName: String = METHOD
    private const val METHOD = "isSessionReady"
}
