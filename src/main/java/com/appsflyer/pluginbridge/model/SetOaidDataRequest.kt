/*
 * Request named setOaidData. Construction throws IllegalArgumentException when oaid is empty.
 */
package com.appsflyer.pluginbridge.model

data class SetOaidDataRequest(
    val oaid: String
) : RpcRequest() {
    override val methodName: String = "setOaidData"
    
    init {
        require(oaid.isNotEmpty()) { "oaid cannot be empty" }
    }
}
