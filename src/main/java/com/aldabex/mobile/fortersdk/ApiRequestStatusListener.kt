/*
 * Classifies finished requests sent to the SDK's API routes and records each outcome in the shared
 * session state. On each response the request URL is reduced to its path. Anything outside the
 * "/v1/<route>" set built from ApiRoute is ignored. Success, or the error type, is then mapped to
 * an ExceptionDetails value, which is stored on the StateHolder singleton under
 * EventType.EVENT_SENDING.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.network.DNSResolveException
import com.aldabex.mobile.common.network.INetworkResponseListener
import com.aldabex.mobile.common.network.MissingDNSRecordException
import com.aldabex.mobile.common.network.NetworkResult
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest
import java.net.URI
import java.util.Locale
import javax.net.ssl.SSLException

internal class ApiRequestStatusListener : INetworkResponseListener {
    override fun onResponse(request: BaseNetworkRequest, result: NetworkResult) {
        // A URL that URI cannot parse gives a null path, which fails the membership test below, so
        // that request is dropped.
        val path = request.url?.let { url ->
            try {
                URI(url).path
            } catch (_: Throwable) {
                null
            }
        }

        // Kotlin's lowercase() is locale-independent, so a path such as "/V1/X" matches the set
        // entry "/v1/x".
        if (path?.lowercase() !in apiPaths) return

        val exceptionDetail: ExceptionDetails = when {
            result.isSuccessful() -> {
                // A success counts as SUCCEEDED only when the request URL starts with the
                // configured base API URL. A missing configuration or any other URL gives
                // SUCCEEDED_ALT.
                val selectedUrl = AldabexClient.instance.configuration?.baseApiUrl
                when {
                    selectedUrl == null -> ExceptionDetails.SUCCEEDED_ALT
                    request.url?.startsWith(selectedUrl) == true -> ExceptionDetails.SUCCEEDED
                    else -> ExceptionDetails.SUCCEEDED_ALT
                }
            }
            // The error checks run in order and the first match wins. Any other error, including
            // none at all on a failed result, falls through to FAILED.
            result.error is DNSResolveException -> ExceptionDetails.FAILED_BLOCKED_DNS
            result.error is SSLException -> ExceptionDetails.FAILED_BLOCKED_ALT
            result.error is MissingDNSRecordException -> ExceptionDetails.FAILED_MISSING_DNS_RECORD
            else -> ExceptionDetails.FAILED
        }
        with(StateHolder.instance) {
            setState(state.withException(EventType.EVENT_SENDING, exceptionDetail))
        }
    }

    companion object {
        private val apiPaths = ApiRoute.values().map { "/v1/" + it.name.lowercase(Locale.ROOT) }.toHashSet()
    }
}
