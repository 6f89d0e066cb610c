package com.appsflyer.pluginbridge.model

/**
 * Request parameters for logging an invite.
 *
 * @property channel The invite channel (required)
 * @property eventParameters Optional parameters associated with the invite
 */
data class LogInviteRequest(
    val channel: String,
    val eventParameters: Map<String, String>?
) : RpcRequest() {
    override val methodName: String = "logInvite"

    /**
     * Only the empty string is rejected; a blank channel still passes, and eventParameters may be
     * null.
     */
    init {
        require(channel.isNotEmpty()) { "channel cannot be empty" }
    }
}
