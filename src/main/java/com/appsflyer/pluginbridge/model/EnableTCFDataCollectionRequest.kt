package com.appsflyer.pluginbridge.model

/**
 * Request carrying one shouldCollect flag under the method name enableTCFDataCollection.
 */
data class EnableTCFDataCollectionRequest(val shouldCollect: Boolean) : RpcRequest() {
    override val methodName: String = "enableTCFDataCollection"
}
