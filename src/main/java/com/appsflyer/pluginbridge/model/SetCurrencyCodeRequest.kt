/*
 * Wraps a currency code in an RPC request, checked on construction.
 */
package com.appsflyer.pluginbridge.model

/**
 * Sets the currency code using ISO 4217 format
 */
data class SetCurrencyCodeRequest(val currencyCode: String) : RpcRequest() {

    private companion object {
        const val CURRENCY_CODE_LENGTH = 3
    }

    override val methodName: String = "setCurrencyCode"

    init {
        require(currencyCode.isNotEmpty()) { "currencyCode cannot be empty" }
        // Length is counted in chars: "USD" passes, while "US" or "EURO" throws
        // IllegalArgumentException.
        require(currencyCode.length == CURRENCY_CODE_LENGTH) {
            "currencyCode must be a $CURRENCY_CODE_LENGTH character ISO 4217 code"
        }
    }
}
