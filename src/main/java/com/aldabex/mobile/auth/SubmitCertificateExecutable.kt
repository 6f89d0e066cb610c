/*
 * Posts a certificate in PEM form with the mobile UID to the auth endpoint and wraps the raw reply
 * in a TokenResponse.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.network.HttpHeaders
import com.aldabex.mobile.common.suspendedNetworkPostRequest
import java.security.cert.X509Certificate
import org.json.JSONObject

internal class SubmitCertificateExecutable(
    private val owner: AuthApiClient,
    private val siteId: String,
    private val nativeApp: String,
    private val mobileUid: String,
    
    private val certificate: X509Certificate
) {
    
    suspend fun execute(): TokenResponse {
        
        // Unlike the attestation body, this one carries no siteId; the site and app reach the
        // server only through the headers below.
        val limitedJson = JSONObject().apply {
            put("mobileUID", mobileUid)
            put("cert", certificate.toPem())
        }

        val reqHeaders = mapOf(
            "x-aldabex-siteid" to siteId,
            "x-aldabex-nativeapp" to nativeApp
        )

        val rawRsp = owner.networkHelper.suspendedNetworkPostRequest(
            "https://cdn14.sdkvendor.example/auth", limitedJson, HttpHeaders(reqHeaders)
        )

        return TokenResponse(rawRsp)
    }
}
