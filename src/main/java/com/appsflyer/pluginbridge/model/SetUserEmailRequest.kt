/*
 * Wraps one email as an RPC request and refuses an empty string at construction.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to set user email
 */
data class SetUserEmailRequest(
    val email: String
) : RpcRequest() {
    override val methodName = "setUserEmail"

    init {
        require(email.isNotEmpty()) { "email cannot be empty" }
    }
}
