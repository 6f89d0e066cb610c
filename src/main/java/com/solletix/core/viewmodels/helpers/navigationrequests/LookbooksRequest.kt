package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the list of all lookbooks.
 */
class LookbooksRequest : NavigationRequest {
    companion object {
        val INSTANCE = LookbooksRequest()
    }
}
