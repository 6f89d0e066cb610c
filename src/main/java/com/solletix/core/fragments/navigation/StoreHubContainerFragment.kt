/*
 * Container screen for a store hub: newInstance bundles the start request through the view model's
 * helper, and the view model, built on first use, gets the store id read back from those
 * arguments. onCreate reads the view model, so it is created no later than that point, by which
 * time the arguments are set.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreHubOnstartNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.StoreHubContainerViewModel

class StoreHubContainerFragment : ContentItemContainerFragment() {

    /**
     * Returns the same lazily built instance that onCreate initializes.
     */
    override fun getOrCreateVM(): ContentItemContainerViewModel = storeHubContainerViewModel

    private val storeHubContainerViewModel : StoreHubContainerViewModel by lazy {
        // Reads the store id of the start request under "INITIAL_REQUEST_BUNDLE_KEY"; missing
        // arguments or key give null to the view model.
        StoreHubContainerViewModel(arguments?.getParcelable<StoreHubOnstartNavigationRequest>("INITIAL_REQUEST_BUNDLE_KEY")?.storeId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storeHubContainerViewModel.onCreate(this, savedInstanceState)
    }

    companion object {
        fun newInstance(navRequest: StoreHubOnstartNavigationRequest) : StoreHubContainerFragment {
            val args = ContentItemContainerViewModel.bundle(navRequest)
            val fragment = StoreHubContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
