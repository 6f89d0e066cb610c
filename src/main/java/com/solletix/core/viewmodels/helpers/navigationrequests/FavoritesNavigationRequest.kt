package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FavoritesFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface

/**
 * Opens the favorites. [withBackButtonInfo] tells whether the screen is told about a back button.
 */
class FavoritesNavigationRequest(val withBackButtonInfo: Boolean) : ContentNavigationRequest {

    override val fragment: NavigationControllerFragmentInterface
        get() = FavoritesFragment()

    companion object {
        val INSTANCE_WITHOUT_BACK_BUTTON_INFO = FavoritesNavigationRequest(false)
    }
}
