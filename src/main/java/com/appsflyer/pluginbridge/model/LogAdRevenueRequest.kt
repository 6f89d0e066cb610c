/*
 * RPC request for logging ad revenue, whose init block throws IllegalArgumentException for empty
 * network names or a malformed currency code. Revenue and the optional parameter map are not
 * checked.
 */
package com.appsflyer.pluginbridge.model

data class LogAdRevenueRequest(
    val monetizationNetwork: String,
    val mediationNetwork: String,
    val currencyIso4217Code: String,
    val revenue: Double,
    val additionalParameters: Map<String, Any>?
) : RpcRequest() {

    private companion object {
        const val CURRENCY_CODE_LENGTH = 3 // ISO 4217 currency codes are exactly 3 characters
    }

    override val methodName: String = "logAdRevenue"

    init {
        require(monetizationNetwork.isNotEmpty()) { "monetizationNetwork cannot be empty" }
        require(mediationNetwork.isNotEmpty()) { "mediationNetwork cannot be empty" }
        // This check runs before the length check, so an empty code reports emptiness, while
        // "EURO" fails only the length check.
        require(currencyIso4217Code.isNotEmpty()) { "currencyIso4217Code cannot be empty" }
        require(currencyIso4217Code.length == CURRENCY_CODE_LENGTH) {
            "currencyIso4217Code must be a $CURRENCY_CODE_LENGTH character ISO 4217 code"
        }
    }
}
