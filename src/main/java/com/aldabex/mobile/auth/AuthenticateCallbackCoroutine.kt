/*
 * Bridges the Result of the authenticator's suspending authenticate call to three callbacks. A
 * valid certificate goes to onSuccess, and an invalid certificate or a failure goes to onFailure.
 * onComplete runs after either path.
 */
package com.aldabex.mobile.auth

import java.security.cert.X509Certificate

class AuthenticateCallbackCoroutine(
    private val authenticator: FTRMobileAuthenticator,
    private val params: AuthenticationParams,
    private val onSuccess: (X509Certificate) -> Unit,
    private val onFailure: (Throwable) -> Unit,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        authenticator.authenticate(params).run {
            onSuccess { certificate ->
                if (certificate.isValid()) {
                    onSuccess(certificate)
                }
                else {
                    // An invalid certificate is reported as a failure rather than a success, with
                    // its PEM text in the message.
                    onFailure(Throwable("Authentication failure because server returned certificate which is invalid, certificate: ${certificate.toPem()}"))
                }
                onComplete()
            }
            onFailure { throwable ->
                onFailure(throwable)
                onComplete()
            }
        }
    }
}
