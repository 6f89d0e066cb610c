package com.appsflyer.pluginbridge.model

/**
 * Subscribe for deep link notifications
 */
data object SubscribeForDeepLinkRequest : RpcRequest() {
    /**
     * Fixed method name with no parameters, so a single data object suffices.
     */
    override val methodName = "subscribeForDeepLink"
}
