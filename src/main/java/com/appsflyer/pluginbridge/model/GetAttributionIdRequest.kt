package com.appsflyer.pluginbridge.model

/**
 * Singleton request with no parameters, identified only by the method name getAttributionId.
 */
data object GetAttributionIdRequest : RpcRequest() {
    override val methodName: String = "getAttributionId"
}
