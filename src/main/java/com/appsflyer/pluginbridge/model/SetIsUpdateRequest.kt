/*
 * Request named setIsUpdate that carries a single Boolean flag, isUpdate.
 */
package com.appsflyer.pluginbridge.model

data class SetIsUpdateRequest(
    val isUpdate: Boolean
) : RpcRequest() {
    override val methodName: String = "setIsUpdate"
}
