package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface

/**
 * A request shown in the bottom slide-over. MainActivityViewModel asks for the fragment once per
 * request it lets through.
 */
interface SlideOverNavigationRequest : NavigationRequest {
    fun getFragment(): FragmentInterface
}
