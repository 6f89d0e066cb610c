package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Activates the account of [email] with the [token] from an activation link.
 */
class ActivateAccountFromDeeplinkRequest(val email: String, val token: String) : NavigationRequest
