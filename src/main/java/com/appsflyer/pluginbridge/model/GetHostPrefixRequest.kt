/*
 * Argument-free singleton RPC request naming the getHostPrefix method.
 */
package com.appsflyer.pluginbridge.model

data object GetHostPrefixRequest : RpcRequest() {
    override val methodName: String = METHOD
    private const val METHOD = "getHostPrefix"
}
