package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the order history, at the order [id] when one is given.
 */
class OrderHistoryDeeplinkNavigationRequest(val id: String?) : NavigationRequest
