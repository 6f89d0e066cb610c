package com.appsflyer.pluginbridge.model

/**
 * Request to set user last name
 */
data class SetUserLastNameRequest(
    val lastName: String
) : RpcRequest() {
    override val methodName = "setUserLastName"

    init {
        // A blank name such as " " passes, since only zero length fails.
        require(lastName.isNotEmpty()) { "lastName cannot be empty" }
    }
}
