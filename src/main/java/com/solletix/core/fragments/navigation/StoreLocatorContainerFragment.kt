/*
 * Container screen for the store locator: newInstance stores the request and its title in the
 * arguments. The view model, built on first use, takes that title, or the string resource default
 * when the title is absent.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle
import com.solletix.core.R
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.StoreLocatorContainerViewModel

class StoreLocatorContainerFragment : ContentItemContainerFragment() {

    override fun getOrCreateVM(): ContentItemContainerViewModel = vm

    val vm : StoreLocatorContainerViewModel by lazy {
        // resources needs the fragment to be attached, so the view model must not be read for the
        // first time before attachment.
        val defaultTitle = resources.getString(R.string.store_locator_title)
        // arguments!! throws if no arguments were set; a missing or null title under the key falls
        // back to the resource string.
        StoreLocatorContainerViewModel(arguments!!.getString("store_locator_title") ?: defaultTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.onCreate(this, savedInstanceState)
    }

    companion object {
        fun newInstance(navRequest: StoreLocatorNavigationRequest) : StoreLocatorContainerFragment {
            val args = ContentItemContainerViewModel.bundle(navRequest)
            args.putString("store_locator_title", navRequest.title)
            val fragment = StoreLocatorContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
