/*
 * Carries four nullable consent flags in a setConsentData RPC request.
 */
package com.appsflyer.pluginbridge.model

/**
 * Sets user consent data, including GDPR applicability
 */
data class SetConsentDataRequest(
    val isUserSubjectToGDPR: Boolean?,
    val hasConsentForDataUsage: Boolean?,
    val hasConsentForAdsPersonalization: Boolean?,
    val hasConsentForAdStorage: Boolean?
) : RpcRequest() {
    /**
     * Null flags are accepted as is; no validation runs.
     */
    override val methodName: String = "setConsentData"
}
