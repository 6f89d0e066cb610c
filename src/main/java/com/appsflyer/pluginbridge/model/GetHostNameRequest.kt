package com.appsflyer.pluginbridge.model

/**
 * Singleton request with no parameters, identified only by the method name getHostName.
 */
data object GetHostNameRequest : RpcRequest() {
    override val methodName: String = "getHostName"
}
