/*
 * Sends the three auth requests (attestation, key request and certificate) as single background
 * jobs and suspends until each result is ready. Each method builds FTRJobOptions the same way: a
 * tag from JobTags, a connectivity requirement bounded by the shared five-second timeout, no
 * retries, and an executable that is given this client. The options are built on the client's
 * coroutineScope, and the outcome of asyncJob is unwrapped with getOrThrow, so the caller gets
 * either the response or an exception.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.ftrjobmanager.FTRJobOptions
import com.aldabex.mobile.common.ftrjobmanager.asyncJob
import com.aldabex.mobile.common.ftrjobmanager.setRequireConnectivity
import com.aldabex.mobile.common.network.NetworkHelper
import kotlinx.coroutines.CoroutineScope
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

class AuthApiClient(val networkHelper: NetworkHelper, val coroutineScope: CoroutineScope) {

    companion object {
        /**
         * Five seconds becomes 5000 ms here, and all three requests pass it to
         * setRequireConnectivity.
         */
        private val timeoutMillis = TimeUnit.SECONDS.toMillis(5)
    }

    /**
     * certChain may be null. It is handed to the executable unchanged, together with the other
     * arguments.
     */
    internal suspend fun submitAttestation(mobileUid: String, siteId: String, nativeApp: String, certRequest: TextValue, certChain: CertificateChain?): CertificateResponse {
        val options = FTRJobOptions.Builder<CertificateResponse>()
            .setTag(JobTags.dispatchMethodName)
            .setRequireConnectivity(timeoutMillis)
            .setRetryCount(0)
            .setSuspendedExecutable { SubmitAttestationExecutable(this@AuthApiClient, siteId, nativeApp, mobileUid, certRequest, certChain).execute() }
            .build(coroutineScope)
        return asyncJob(options).getOrThrow()
    }

    suspend fun submitKeyRequest(label: String, uid: String): ChallengeResponse {
        val options = FTRJobOptions.Builder<ChallengeResponse>()
            .setTag(JobTags.challengeMethodName)
            .setRequireConnectivity(timeoutMillis)
            .setRetryCount(0)
            .setSuspendedExecutable { SubmitKeyRequestExecutable(label, uid, this@AuthApiClient).execute() }
            .build(coroutineScope)
        return asyncJob(options).getOrThrow()
    }

    suspend fun submitCertificate(mobileUid: String, siteId: String, nativeApp: String, certificate: X509Certificate): TokenResponse {
        val options = FTRJobOptions.Builder<TokenResponse>()
            .setTag(JobTags.tokenMethodName)
            .setRequireConnectivity(timeoutMillis)
            .setRetryCount(0)
            .setSuspendedExecutable { SubmitCertificateExecutable(this@AuthApiClient, siteId, nativeApp, mobileUid, certificate).execute() }
            .build(coroutineScope)
        return asyncJob(options).getOrThrow()
    }
}
