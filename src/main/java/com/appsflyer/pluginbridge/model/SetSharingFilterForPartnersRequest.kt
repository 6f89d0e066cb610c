package com.appsflyer.pluginbridge.model

/**
 * Request to set sharing filter for partners
 */
data class SetSharingFilterForPartnersRequest(
    val partners: List<String>
) : RpcRequest() {
    /**
     * No init check here, so an empty partners list is accepted.
     */
    override val methodName = "setSharingFilterForPartners"
}
