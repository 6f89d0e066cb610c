package com.appsflyer.pluginbridge.model

/**
 * Singleton request with no parameters, identified only by its method name clearUserPii.
 */
data object ClearUserPiiRequest : RpcRequest() {
    override val methodName: String = "clearUserPii"
}
