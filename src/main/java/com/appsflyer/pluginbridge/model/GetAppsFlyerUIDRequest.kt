package com.appsflyer.pluginbridge.model

/**
 * Singleton request with no parameters, identified only by the method name getAppsFlyerUID.
 */
data object GetAppsFlyerUIDRequest : RpcRequest() {
    override val methodName: String = "getAppsFlyerUID"
}
