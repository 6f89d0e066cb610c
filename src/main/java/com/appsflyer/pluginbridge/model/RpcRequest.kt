package com.appsflyer.pluginbridge.model

/**
 * Represents an RPC request to the native SDK.
 *
 * @property methodName The name of the method to invoke
 */
sealed class RpcRequest {
    /**
     * Sealed, so subclasses must be in this package and module, and a when over them can be
     * exhaustive.
     */
    abstract val methodName: String
}
