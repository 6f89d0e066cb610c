/*
 * Repeats attempts, each limited to challengeTTLMillis, until one returns a result or
 * timeoutRetryCount attempts have run. With the default of 2, a first timeout yields null and
 * triggers a retry, and a second timeout returns the timeout failure.
 */
package com.aldabex.mobile.auth

import java.security.cert.X509Certificate
import kotlin.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

class AuthenticateRetryLoop(
    private val authenticator: FTRMobileAuthenticator,
    private val params: AuthenticationParams
) {
    suspend fun invokeSuspend(): Result<X509Certificate> {
        var result: Result<X509Certificate>? = null
        val attemptCounter = Ref.IntRef()

        while (attemptCounter.element < authenticator.timeoutRetryCount && result == null) {
            attemptCounter.element++

            result = withTimeoutOrNull(authenticator.challengeTTLMillis) {
                val attempt = AuthenticateAttempt(authenticator, params, attemptCounter).invokeSuspend()
                attempt
            }
        }

        // A null result here means no attempt ran, for example with a count of 0.
        return result ?: Result.failure(Throwable("Authentication failed"))
    }
}
