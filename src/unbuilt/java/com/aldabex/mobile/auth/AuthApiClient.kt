package com.aldabex.mobile.auth

import com.aldabex.mobile.common.ftrjobmanager.FTRJobOptions
import com.aldabex.mobile.common.ftrjobmanager.asyncJob
import com.aldabex.mobile.common.ftrjobmanager.setRequireConnectivity
import com.aldabex.mobile.common.network.NetworkHelper
import coroutines.AsyncScope
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

/**
 * Each request runs as a single job in coroutineScope with a retry count of zero, so a failed call
 * is never repeated and reaches the suspended caller.
 */
class AuthApiClient(val networkHelper: NetworkHelper, val coroutineScope: AsyncScope) {

    companion object {
        /**
         * 5 seconds, i.e. 5000 ms, the connectivity wait used by every request.
         */
        private val timeoutMillis = TimeUnit.SECONDS.toMillis(5)
    }

    suspend fun submitAttestation(mobileUid: String, siteId: String, nativeApp: String, certRequest: TextValue, certChain: CertificateChain): TextValue {
        val options = FTRJobOptions.Builder()
            .setTag(GlUtil.attestationTag)
            .setRequireConnectivity(timeoutMillis)
            .setRetryCount(0)
            .setSuspendedExecutable(SubmitAttestationExecutable(this@AuthApiClient, siteId, nativeApp, mobileUid, certRequest, certChain))
            .build(coroutineScope)
        // getOrThrow raises the job's failure here instead of returning it.
        return asyncJob(options).getOrThrow()
    }

    suspend fun submitKeyRequest(label: String, uid: String): TextValue {
        val options = FTRJobOptions.Builder()
            .setTag(GlUtil.challengeTag)
            .setRequireConnectivity(timeoutMillis)
            .setRetryCount(0)
            .setSuspendedExecutable(SubmitKeyRequestExecutable(label, uid, this@AuthApiClient))
            .build(coroutineScope)
        return asyncJob(options).getOrThrow()
    }

    suspend fun submitCertificate(mobileUid: String, siteId: String, nativeApp: String, certificate: X509Certificate): TextValue {
        val options = FTRJobOptions.Builder()
            .setTag(GlUtil.certificateTag)
            .setRequireConnectivity(timeoutMillis)
            .setRetryCount(0)
            .setSuspendedExecutable(SubmitCertificateExecutable(this@AuthApiClient, siteId, nativeApp, mobileUid, certificate))
            .build(coroutineScope)
        return asyncJob(options).getOrThrow()
    }
}
