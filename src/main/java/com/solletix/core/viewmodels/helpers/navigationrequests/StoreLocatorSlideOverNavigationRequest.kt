package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the store locator from a deep link.
 */
class StoreLocatorSlideOverNavigationRequest : NavigationRequest
