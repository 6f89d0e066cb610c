/*
 * Parses a network result for a signed certificate. A successful result must have a JSON body with
 * a non-empty base64 "cert" field, which is decoded into an X.509 certificate, and a "token"
 * string. Any unsuccessful result throws with the response text.
 */
package com.aldabex.mobile.auth

import android.util.Base64
import com.aldabex.mobile.common.network.NetworkResult
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.json.JSONException
import org.json.JSONObject

class CertificateResponse @Throws(
    UnableToSignCertificateRequest::class,
    CertificateException::class,
    JSONException::class,
) constructor(
    networkResult: NetworkResult,
) {
    val certificate: X509Certificate
    val token: String

    init {
        if (networkResult.isSuccessful) {
            val body = JSONObject(networkResult.responseString)
            val encodedCertificate = body.getString("cert")
            // An empty "cert" value is rejected here; a missing key has already thrown
            // JSONException in getString.
            if (encodedCertificate.isNullOrEmpty()) {
                throw UnableToSignCertificateRequest("returned certificate is null or empty")
            } else {
                val bytes = Base64.decode(encodedCertificate, Base64.DEFAULT)
                val certificateFactory = CertificateFactory.getInstance("X.509")
                certificate = certificateFactory.generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate
            }
            // The token is read after the certificate, so a bad certificate fails before the token
            // is looked at.
            token = body.getString("token")
        } else {
            throw UnableToSignCertificateRequest(networkResult.responseString)
        }
    }
}
