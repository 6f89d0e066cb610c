package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.FragmentResultHandler
import com.solletix.core.fragments.StoreAvailabilityFragment
import com.solletix.core.models.catalog.products.VariableProductConfiguration

/**
 * Shows in the slide-over which stores have the product, for the configuration chosen so far.
 * The result of the store availability screen goes to [fragmentResultHandler].
 */
class StoreAvailabilityNavigationRequest(
    val productId: String,
    val productName: String,
    val configuration: VariableProductConfiguration?,
    override val fragmentResultHandler: FragmentResultHandler
) : SlideOverNavigationRequest, HasFragmentResultHandler {

    override fun getFragment(): FragmentInterface {
        return StoreAvailabilityFragment.newInstance(productId, productName, configuration)
    }

    /**
     * Asks for store availability before product and configuration are known. The product detail
     * fills them in and sends a complete request.
     */
    class IncompleteStoreAvailabilityNavigationRequest : NavigationRequest
}
