package com.appsflyer.pluginbridge.model

/**
 * Request to notify that the application was paused.
 */
data object OnPauseRequest : RpcRequest() {
    /**
     * Parameterless request, so a single shared instance is used.
     */
    override val methodName: String = "onPause"
}
