package com.appsflyer.pluginbridge.model

/**
 * Singleton request with no parameters, identified only by the method name disableAppSetId.
 */
data object DisableAppSetIdRequest : RpcRequest() {
    override val methodName: String = "disableAppSetId"
}
