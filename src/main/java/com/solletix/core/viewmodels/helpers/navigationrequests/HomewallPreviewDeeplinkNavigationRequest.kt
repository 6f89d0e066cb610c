package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens a preview of the home wall [homewallId].
 */
class HomewallPreviewDeeplinkNavigationRequest(val homewallId: String) : NavigationRequest
