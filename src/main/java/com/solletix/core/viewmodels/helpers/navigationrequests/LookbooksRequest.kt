package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.lookbooks.LookbooksFragment

/**
 * Opens the list of all lookbooks.
 */
class LookbooksRequest : ContentNavigationRequest {

    override val fragment: NavigationControllerFragmentInterface
        get() = LookbooksFragment()

    companion object {
        val INSTANCE = LookbooksRequest()
    }
}
