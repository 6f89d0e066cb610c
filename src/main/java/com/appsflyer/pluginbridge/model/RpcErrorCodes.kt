package com.appsflyer.pluginbridge.model

/**
 * Defines common RPC error codes used across the bridge.
 */
object RpcErrorCodes {
    /**
     * Invalid parameters provided: Incorrect schema, or value out of range
     */
    const val INVALID_PARAMETERS = 422

    /**
     * Semantic error: Wrong order of SDK calls, e.g. other calls before initialization
     */
    const val SDK_NOT_INITIALIZED = 503

    /**
     * Malformed request (JSON syntax error, etc.)
     */
    const val BAD_REQUEST = 400

    /**
     * Internal error: Native code failure
     */
    const val INTERNAL_ERROR = 500

    /**
     * Method not found: Method name not supported by the RPC bridge
     */
    const val METHOD_NOT_FOUND = 404
}
