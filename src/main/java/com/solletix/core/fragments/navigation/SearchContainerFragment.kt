/*
 * Container screen for search whose view model needs no inputs; newInstance is how an optional
 * search request is passed in, by storing it in the arguments bundle.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.SearchContainerViewModel

class SearchContainerFragment : ContentItemContainerFragment() {

    val vm by lazy { SearchContainerViewModel() }
    override fun getOrCreateVM(): ContentItemContainerViewModel = vm
    companion object {
        /**
         * Arguments key under which newInstance stores the search request; a null request is
         * stored as a null value under this key.
         */
        const val KEY_CHILD_ARGUMENTS = "key_child_arguments"
        fun newInstance(searchNavigationRequest: SearchNavigationRequest?): SearchContainerFragment {
            val fragment = SearchContainerFragment()
            val args = Bundle()
            args.putParcelable(KEY_CHILD_ARGUMENTS, searchNavigationRequest)
            fragment.arguments = args
            return fragment
        }
    }
}
