package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/**
 * Observes IAB vendor list updates and submits them to the IAB adapter.
 */
internal class IabVendorListObserver(private val fragment: ConsentFragment) : (List<VendorListsStyles>) -> Unit {
    override fun invoke(vendorLists: List<VendorListsStyles>) {
        // Each emission replaces the adapter's contents. No filtering happens here.
        fragment.iabVendorAdapter.submitList(vendorLists)
    }
}
