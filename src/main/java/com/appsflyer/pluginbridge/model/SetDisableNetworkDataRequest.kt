/*
 * Request named setDisableNetworkData that carries a single Boolean flag, isDisable.
 */
package com.appsflyer.pluginbridge.model

data class SetDisableNetworkDataRequest(
    val isDisable: Boolean
) : RpcRequest() {
    override val methodName: String = "setDisableNetworkData"
}
