/*
 * Request carrying one flag, shouldAnonymize, under the method name anonymizeUser.
 */
package com.appsflyer.pluginbridge.model

data class AnonymizeUserRequest(val shouldAnonymize: Boolean) : RpcRequest() {
    override val methodName: String = "anonymizeUser"
}
