/*
 * Argument-free singleton RPC request naming the isPreInstalledApp method.
 */
package com.appsflyer.pluginbridge.model

data object IsPreInstalledAppRequest : RpcRequest() {
    override val methodName: String = METHOD
    private const val METHOD = "isPreInstalledApp"
}
