package com.appsflyer.pluginbridge.model

/**
 * Request to set user first name
 */
data class SetUserFirstNameRequest(
    val firstName: String
) : RpcRequest() {
    override val methodName = "setUserFirstName"

    init {
        // Throws IllegalArgumentException for an empty name; copy() runs this check too.
        require(firstName.isNotEmpty()) { "firstName cannot be empty" }
    }
}
