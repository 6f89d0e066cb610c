/*
 * Carries a phone number and its country code as an RPC request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to set user phone
 */
data class SetUserPhoneRequest(
    val countryCode: String,
    val phoneNumber: String
) : RpcRequest() {
    override val methodName = "setUserPhone"

    /**
     * An empty field throws IllegalArgumentException, and countryCode is checked first.
     */
    init {
        require(countryCode.isNotEmpty()) { "countryCode cannot be empty" }
        require(phoneNumber.isNotEmpty()) { "phoneNumber cannot be empty" }
    }
}
