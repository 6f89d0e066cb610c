package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Marker for everything a view model can ask the navigation to do. MainActivityViewModel routes a
 * request by its type.
 */
interface NavigationRequest
