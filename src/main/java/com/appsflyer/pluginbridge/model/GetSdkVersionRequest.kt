/*
 * Argument-free singleton RPC request naming the getSdkVersion method.
 */
package com.appsflyer.pluginbridge.model

data object GetSdkVersionRequest : RpcRequest() {
    override val methodName: String = METHOD
    private const val METHOD = "getSdkVersion"
}
