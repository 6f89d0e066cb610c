/*
 * Extension helpers for HTTPS certificate inspection, coroutine-wrapped network requests and
 * JSONArray conversion. The certificate helpers read the connection's server chain and keep only
 * X509 entries. Each public key becomes a pin: the lowercase hex SHA-256 of its encoded form.
 * Failures give an empty array or null instead of throwing. The request helpers suspend the
 * caller, build a request around the continuation and queue it on NetworkHelper.
 */
package com.aldabex.mobile.common

import android.net.Uri
import com.aldabex.mobile.common.network.HttpHeaders
import com.aldabex.mobile.common.network.NetworkHelper
import com.aldabex.mobile.common.network.NetworkResult
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest
import com.aldabex.mobile.common.network.requests.GETSimpleRequest
import com.aldabex.mobile.common.network.requests.POSTBodyRequest
import java.security.MessageDigest
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * Any exception, such as reading certificates before the connection is established, yields an
 * empty array rather than a partial one.
 */
internal fun HttpsURLConnection.getCertificateChainInfo(): JSONArray = runCatching {
    JSONArray(serverCertificates.mapNotNull { it as? X509Certificate }.map { getCertificateInfo(it) })
}.getOrDefault(JSONArray())

private fun getCertificateInfo(certificate: X509Certificate): JSONObject = JSONObject().apply {
    put("cn", certificate.subjectX500Principal.name)
    put("expiry", certificate.notAfter.time)
    // If hashing fails, the pin is an empty string rather than a missing key.
    put("pin", certificate.publicKey.encoded.hashPublicKey().orEmpty())
}

/**
 * The first X509 entry in the chain is taken as the leaf; with no such entry, or on any failure,
 * the result is null.
 */
internal fun HttpsURLConnection.getLeafCertificatePin(): String? = runCatching {
    serverCertificates
        .mapNotNull { it as? X509Certificate }
        .firstOrNull()
        ?.publicKey
        ?.encoded
        ?.hashPublicKey()
}.getOrNull()

private fun ByteArray.hashPublicKey(): String? = runCatching {
    // Each byte becomes two lowercase hex digits, so a SHA-256 digest gives 64 characters; a
    // negative byte such as -1 formats as "ff".
    MessageDigest.getInstance("SHA-256").digest(this).joinToString("") { "%02x".format(it) }
}.getOrNull()

internal suspend inline fun NetworkHelper.suspendedNetworkGetRequest(
    url: String,
    queryParams: Map<String, String> = mapOf(),
    headers: HttpHeaders = HttpHeaders(mapOf()),
): NetworkResult {
    return suspendCancellableCoroutine { cont ->
        val builder = Uri.parse(url).run { buildUpon() }
        queryParams.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        val networkRequest: BaseNetworkRequest =
            GETSimpleRequest(builder.build().toString(), ConfigResponseListener(cont))
        networkRequest.addHeaders(headers.value)
        queueRequest(networkRequest)
    }
}

internal suspend inline fun NetworkHelper.suspendedNetworkPostRequest(
    url: String,
    body: JSONObject,
    headers: HttpHeaders = HttpHeaders(mapOf()),
): NetworkResult {
    return suspendCancellableCoroutine { cont ->
        val networkRequest: BaseNetworkRequest = POSTBodyRequest(url, body, SettingsResponseListener(cont))
        networkRequest.addHeaders(headers.value)
        queueRequest(networkRequest)
    }
}

internal inline fun JSONArray.toIntArray(): IntArray? = runCatching {
    // One element that getInt cannot read, as in [1, "x"], makes the whole result null rather than
    // a shorter array.
    List(length()) { getInt(it) }.toIntArray()
}.getOrNull()

internal inline fun JSONArray.toStringArray(): Array<String>? = runCatching {
    List(length()) { getString(it) }.toTypedArray()
}.getOrNull()
