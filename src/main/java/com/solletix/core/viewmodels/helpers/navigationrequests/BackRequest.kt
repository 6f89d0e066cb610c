package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Goes one step back in the origin of the request, closing a slide-over or the cart.
 */
class BackRequest : NavigationRequest {
    companion object {
        @JvmField
        val INSTANCE = BackRequest()
    }
}
