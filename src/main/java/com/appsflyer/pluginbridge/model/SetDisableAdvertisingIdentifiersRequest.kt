/*
 * Request named setDisableAdvertisingIdentifiers that carries a single Boolean flag, isDisable.
 */
package com.appsflyer.pluginbridge.model

data class SetDisableAdvertisingIdentifiersRequest(
    val isDisable: Boolean
) : RpcRequest() {
    override val methodName: String = "setDisableAdvertisingIdentifiers"
}
