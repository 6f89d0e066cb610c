/*
 * Request named setInstallId. Construction throws IllegalArgumentException when installId is an
 * empty string.
 */
package com.appsflyer.pluginbridge.model

data class SetInstallIdRequest(
    val installId: String
) : RpcRequest() {
    override val methodName: String = "setInstallId"
    
    init {
        require(installId.isNotEmpty()) { "installId cannot be empty" }
    }
}
