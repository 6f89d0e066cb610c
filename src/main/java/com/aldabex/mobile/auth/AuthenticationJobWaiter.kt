/*
 * Shares one running authentication among callers. If the authenticator's stored job is still
 * running, its result is awaited; otherwise a new retry-loop job is started in the given scope,
 * stored on the authenticator and awaited.
 */
package com.aldabex.mobile.auth

import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AuthenticationJobWaiter(
    private val authenticator: FTRMobileAuthenticator,
    private val params: AuthenticationParams
) {
    suspend fun waitForJob(scope: CoroutineScope): Result<X509Certificate> {
        val currentJob = authenticator.job
        if (currentJob != null && !currentJob.isCompleted) {
            // an authentication is still running: wait for it instead of starting another one
            return currentJob.await()
        }
        // The job is stored before it is awaited, so a call made while it runs awaits this same
        // job.
        authenticator.job = scope.async { AuthenticateRetryLoop(authenticator, params).invokeSuspend() }
        return authenticator.job!!.await()
    }
}
