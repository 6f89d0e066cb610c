/*
 * Argument-free singleton RPC request naming the getOutOfStore method.
 */
package com.appsflyer.pluginbridge.model

data object GetOutOfStoreRequest : RpcRequest() {
    override val methodName: String = METHOD
    private const val METHOD = "getOutOfStore"
}
