package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.viewmodels.InAppBrowserViewModel

/**
 * Opens the in-app browser with these settings.
 */
class InAppBrowserRequest(val settings: InAppBrowserViewModel.Settings) : NavigationRequest
