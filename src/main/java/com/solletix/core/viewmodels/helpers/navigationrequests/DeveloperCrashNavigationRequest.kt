package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Asks the main activity to crash on purpose (developer deep link).
 */
class DeveloperCrashNavigationRequest : NavigationRequest
