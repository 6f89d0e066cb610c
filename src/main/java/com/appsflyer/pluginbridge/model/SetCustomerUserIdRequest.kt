/*
 * Wraps a customer user ID in an RPC request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Sets the customer user ID
 */
data class SetCustomerUserIdRequest(val customerId: String) : RpcRequest() {
    override val methodName: String = "setCustomerUserId"

    init {
        // Empty IDs throw IllegalArgumentException here.
        require(customerId.isNotEmpty()) { "customerId cannot be empty" }
    }
}
