package com.solletix.core.models.accounts

/**
 * The answer to a password reset request; [message] is the server's text, if any.
 */
data class PasswordRecoveryResponse(val message: String? = null)
