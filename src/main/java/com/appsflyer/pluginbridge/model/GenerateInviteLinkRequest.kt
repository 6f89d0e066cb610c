/*
 * Request for generateInviteLink in which every link field and the user parameter map are
 * nullable, so callers may leave any of them out, and awaitResponse defaults to true.
 */
package com.appsflyer.pluginbridge.model

data class GenerateInviteLinkRequest(
    val channel: String?,
    val campaign: String?,
    val referrerName: String?,
    val referrerImageUrl: String?,
    val customerId: String?,
    val baseDeepLink: String?,
    val brandDomain: String?,
    val userParams: Map<String, String>?,
    val awaitResponse: Boolean = true
) : RpcRequest() {
    override val methodName: String = "generateInviteLink"
}
