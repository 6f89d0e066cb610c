/*
 * Request named addPushNotificationDeepLinkPath that carries a list of strings as the deep link
 * path.
 */
package com.appsflyer.pluginbridge.model

data class AddPushNotificationDeepLinkPathRequest(
    val deepLinkPath: List<String>
) : RpcRequest() {
    override val methodName: String = "addPushNotificationDeepLinkPath"

    /**
     * An empty list throws IllegalArgumentException as soon as the request is built.
     */
    init { require(deepLinkPath.isNotEmpty()) { "deepLinkPath cannot be empty" } }
}
