package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.NavigationControllerFragmentInterface

/**
 * A request that pushes its fragment on the current tab's stack. It also closes the cart and any
 * open slide-over.
 */
interface ContentNavigationRequest : NavigationRequest {
    val fragment: NavigationControllerFragmentInterface
}
