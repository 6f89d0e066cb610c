package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the main account screen.
 */
class AccountMainNavigationRequest : NavigationRequest {
    companion object {
        @JvmField
        val INSTANCE = AccountMainNavigationRequest()
    }
}
