package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the login with the e-mail and password already typed in, and the back action icon of the
 * screen it comes from.
 */
class AccountLoginNavigationRequest(val email: String?, val password: String?, val backActionButton: Int) : NavigationRequest
