package com.appsflyer.pluginbridge.model

/**
 * Sets the OneLink ID for app invites
 */
data class SetAppInviteOneLinkRequest(val oneLinkId: String) : RpcRequest() {
    override val methodName: String = "setAppInviteOneLink"

    init {
        // Only the empty string is rejected, so a value like " " passes.
        require(oneLinkId.isNotEmpty()) { "oneLinkId cannot be empty" }
    }
}
