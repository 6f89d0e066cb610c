package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the settings screen.
 */
class SettingsNavigationRequest : NavigationRequest {
    companion object {
        val INSTANCE = SettingsNavigationRequest()
    }
}
