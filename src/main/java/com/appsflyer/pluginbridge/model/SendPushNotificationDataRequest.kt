package com.appsflyer.pluginbridge.model

/**
 * Request parameters for sending push notification data to AppsFlyer.
 *
 * @property campaign The campaign name (must not be empty)
 * @property pid The partner ID (must not be empty)
 * @property isRetargeting Whether this is a retargeting campaign
 * @property additionalParameters Optional additional parameters
 */
data class SendPushNotificationDataRequest(
    val campaign: String,
    val pid: String,
    val isRetargeting: Boolean,
    val additionalParameters: Map<String, Any>?
) : RpcRequest() {
    override val methodName: String = "sendPushNotificationData"

    init {
        // Campaign is checked before pid, so when both are empty only the campaign message is
        // thrown.
        require(campaign.isNotEmpty()) { "campaign cannot be empty" }
        // additionalParameters is not validated and may be null.
        require(pid.isNotEmpty()) { "pid cannot be empty" }
    }
}
