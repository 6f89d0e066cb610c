package com.appsflyer.pluginbridge.model

/**
 * Controls whether Android ID should be collected
 */
data class SetCollectAndroidIDRequest(val isCollect: Boolean) : RpcRequest() {
    /**
     * Any Boolean is accepted because nothing is checked at construction.
     */
    override val methodName: String = "setCollectAndroidID"
}
