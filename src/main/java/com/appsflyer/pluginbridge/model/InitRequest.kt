/*
 * RPC request for init, carrying a dev key that construction rejects when empty.
 */
package com.appsflyer.pluginbridge.model

data class InitRequest(val devKey: String) : RpcRequest() {

    override val methodName: String = "init"

    init {
        require(devKey.isNotEmpty()) { "devKey cannot be empty" }
    }
}
