package com.appsflyer.pluginbridge.model

/**
 * Request to set user FB login ID
 */
data class SetUserFbLoginIdRequest(
    val fbLoginId: Long
) : RpcRequest() {
    /**
     * Any Long is accepted, including zero and negative values.
     */
    override val methodName = "setUserFbLoginId"
}
