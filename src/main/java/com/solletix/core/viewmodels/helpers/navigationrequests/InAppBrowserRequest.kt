package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.InAppBrowserFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.viewmodels.InAppBrowserViewModel

/**
 * Opens the in-app browser with these settings.
 */
class InAppBrowserRequest(val settings: InAppBrowserViewModel.Settings) : ContentNavigationRequest {

    override val fragment: NavigationControllerFragmentInterface
        get() = InAppBrowserFragment.newInstance(settings)
}
