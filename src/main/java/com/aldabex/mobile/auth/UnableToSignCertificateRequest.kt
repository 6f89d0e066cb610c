/*
 * Authentication error type carrying a required message string.
 */
package com.aldabex.mobile.auth

data class UnableToSignCertificateRequest(override val message: String) :
    FTRMobileAuthenticationError(message)
