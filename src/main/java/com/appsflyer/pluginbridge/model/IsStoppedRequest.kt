/*
 * Argument-free singleton RPC request naming the isStopped method.
 */
package com.appsflyer.pluginbridge.model

data object IsStoppedRequest : RpcRequest() {
    override val methodName: String = METHOD
    private const val METHOD = "isStopped"
}
