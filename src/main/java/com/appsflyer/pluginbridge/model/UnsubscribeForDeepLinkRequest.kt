package com.appsflyer.pluginbridge.model

/**
 * Unsubscribe from deep link notifications
 */
data object UnsubscribeForDeepLinkRequest : RpcRequest() {
    /**
     * No payload, so a data object stands for every unsubscribe call.
     */
    override val methodName = "unsubscribeForDeepLink"
}
