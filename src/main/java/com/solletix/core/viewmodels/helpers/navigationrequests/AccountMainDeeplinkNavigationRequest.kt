package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the main account screen from a deep link.
 */
class AccountMainDeeplinkNavigationRequest : NavigationRequest {
    companion object {
        @JvmField
        val INSTANCE = AccountMainDeeplinkNavigationRequest()
    }
}
