package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens an account web component at [url].
 */
class WebComponentNavigationRequest(val url: String) : NavigationRequest
