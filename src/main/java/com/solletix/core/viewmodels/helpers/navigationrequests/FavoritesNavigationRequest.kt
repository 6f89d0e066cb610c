package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the favorites. [withBackButtonInfo] tells whether the screen is told about a back button.
 */
class FavoritesNavigationRequest(val withBackButtonInfo: Boolean) : NavigationRequest {
    companion object {
        val INSTANCE_WITHOUT_BACK_BUTTON_INFO = FavoritesNavigationRequest(false)
    }
}
