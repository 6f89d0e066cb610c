package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens account creation from a deep link.
 */
class CreateAccountDeeplinkNavigationRequest : NavigationRequest {
    companion object {
        @JvmField
        val INSTANCE = CreateAccountDeeplinkNavigationRequest()
    }
}
