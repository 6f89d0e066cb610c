package com.aldabex.mobile.auth

/**
 * Why attestation or the auth token failed.
 */
open class FTRMobileAuthenticationError(message: String? = null) : Exception(message) {
    object AttestationDisabled : FTRMobileAuthenticationError("Attestation is disabled")
    object InvalidCertificate : FTRMobileAuthenticationError("The stored certificate is not valid")
}

object OSNotSupported : FTRMobileAuthenticationError("Attestation needs Android 6 or newer")

object UnauthorizedException : FTRMobileAuthenticationError("Unauthorized")

/** Ends the authentication instead of falling back to the certificate alone. */
object UnrecoverableAuthTokenError : FTRMobileAuthenticationError("Unrecoverable auth token error")

class AuthTokenError(message: String?) : FTRMobileAuthenticationError(message)

class AttestationChallengeError(message: String?) : FTRMobileAuthenticationError(message)
