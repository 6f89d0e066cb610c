/*
 * Request named setPartnerData. partnerId must be non-empty, while data may be an empty map.
 */
package com.appsflyer.pluginbridge.model

data class SetPartnerDataRequest(
    val partnerId: String,
    val data: Map<String, Any>
) : RpcRequest() {
    override val methodName: String = "setPartnerData"
    
    init {
        require(partnerId.isNotEmpty()) { "partnerId cannot be empty" }
    }
}
