/*
 * Sends a certificate signing request and its certificate chain for attestation, and wraps the
 * server's raw reply in a CertificateResponse. execute builds the JSON body, adds the site and app
 * headers and posts to a fixed endpoint through the owner's network helper.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.network.HttpHeaders
import com.aldabex.mobile.common.suspendedNetworkPostRequest
import org.json.JSONArray
import org.json.JSONObject

internal class SubmitAttestationExecutable(
    private val owner: AuthApiClient,
    private val siteId: String,
    private val nativeApp: String,
    private val mobileUid: String,
    
    private val certRequest: TextValue,
    private val certChain: CertificateChain?
) {
    
    suspend fun execute(): CertificateResponse {
        
        val topLevelJson = JSONObject().apply {
            put("mobileUID", mobileUid)
            put("siteId", siteId)
        }

        val attestMap = JSONObject().apply {
            put("certReq", certRequest.value)
        }
        
        // A null chain, or one with a null value, still sends certificateChain as an empty array,
        // so the key is always present.
        val chainArr = JSONArray()
        certChain?.value?.forEach { chainArr.put(it) }
        attestMap.put("certificateChain", chainArr)

        // The body has mobileUID and siteId at the top, with certReq and certificateChain nested
        // under data.
        topLevelJson.put("data", attestMap)

        val traceHeaders = mapOf(
            "x-aldabex-siteid" to siteId,
            "x-aldabex-nativeapp" to nativeApp
        )

        val rawReq = owner.networkHelper.suspendedNetworkPostRequest(
            "https://cdn14.sdkvendor.example/attest/android", topLevelJson, HttpHeaders(traceHeaders)
        )

        return CertificateResponse(rawReq)
    }
}
