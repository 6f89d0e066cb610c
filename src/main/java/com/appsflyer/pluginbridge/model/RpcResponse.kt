package com.appsflyer.pluginbridge.model

/**
 * Represents an RPC response from the native SDK.
 */
sealed class RpcResponse {
    /**
     * Response with no return value.
     */
    data object VoidSuccess : RpcResponse()

    /**
     * Successful response with a result.
     */
    data class Success<T>(
        val result: T
    ) : RpcResponse()

    /**
     * Error response.
     */
    data class Error(
        val code: Int,
        val message: String
    ) : RpcResponse()
}
