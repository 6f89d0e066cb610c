package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Selects the current tab. A tab container builds its root screen when its stack is empty.
 */
class SelectTabNavigationRequest : NavigationRequest {
    companion object {
        @JvmField
        val INSTANCE = SelectTabNavigationRequest()
    }
}
