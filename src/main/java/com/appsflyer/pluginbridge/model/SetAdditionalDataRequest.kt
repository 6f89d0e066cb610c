package com.appsflyer.pluginbridge.model

/**
 * Sets additional data to be sent with events
 */
data class SetAdditionalDataRequest(val customData: Map<String, Any?>) : RpcRequest() {
    /**
     * Values in customData may be null, and an empty map is accepted.
     */
    override val methodName: String = "setAdditionalData"
}
