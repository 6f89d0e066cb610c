package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.BrandStoryFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface

/**
 * Opens the brand story [storyId], at [pageId] when one is given.
 */
class BrandStoryNavigationRequest(val storyId: String, val pageId: String?) : ContentNavigationRequest {

    override val fragment: NavigationControllerFragmentInterface
        get() = BrandStoryFragment.newInstance(storyId, pageId)
}
