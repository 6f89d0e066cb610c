/*
 * Packages an in-app purchase's type, token, product id and optional extra string parameters as
 * one RPC request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to validate and log an in-app purchase
 */
data class ValidateAndLogInAppPurchaseRequest(
    val purchaseType: String,
    val purchaseToken: String,
    val productId: String,
    val additionalParameters: Map<String, String>?,
) : RpcRequest() {
    override val methodName = "validateAndLogInAppPurchase"

    /**
     * require throws IllegalArgumentException at the first empty field, so construction fails;
     * additionalParameters may still be null.
     */
    init {
        require(purchaseType.isNotEmpty()) { "purchaseType cannot be empty" }
        require(purchaseToken.isNotEmpty()) { "purchaseToken cannot be empty" }
        require(productId.isNotEmpty()) { "productId cannot be empty" }
    }
}
