package com.appsflyer.pluginbridge.model

/**
 * Request carrying one isEnabled flag under the method name enableFacebookDeferredApplinks.
 */
data class EnableFacebookDeferredApplinksRequest(val isEnabled: Boolean) : RpcRequest() {
    override val methodName: String = "enableFacebookDeferredApplinks"
}
