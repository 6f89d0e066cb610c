package com.appsflyer.pluginbridge.model

/**
 * Request to register a conversion data listener.
 */
data object RegisterConversionListenerRequest : RpcRequest() {
    /**
     * No parameters, so this request is a single shared instance.
     */
    override val methodName: String = "registerConversionListener"
}
