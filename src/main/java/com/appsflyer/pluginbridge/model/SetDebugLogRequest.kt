package com.appsflyer.pluginbridge.model

/**
 * Enables or disables debug logging
 */
data class SetDebugLogRequest(val shouldEnable: Boolean) : RpcRequest() {
    /**
     * The method name is "isDebug", not "setDebugLog", and callers must match this exact string.
     */
    override val methodName: String = "isDebug"
}
