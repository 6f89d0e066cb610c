package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Goes to the home screen. It closes the cart and any open slide-over.
 */
class HomeRequest : NavigationRequest {
    companion object {
        @JvmField
        val INSTANCE = HomeRequest()
    }
}
