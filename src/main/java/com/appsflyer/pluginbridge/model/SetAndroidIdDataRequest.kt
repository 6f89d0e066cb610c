/*
 * Wraps an Android ID in an RPC request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Sets the Android ID
 */
data class SetAndroidIdDataRequest(val androidId: String) : RpcRequest() {
    override val methodName: String = "setAndroidIdData"

    init {
        // Empty IDs throw IllegalArgumentException at construction.
        require(androidId.isNotEmpty()) { "androidId cannot be empty" }
    }
}
