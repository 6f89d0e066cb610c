package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/**
 * Observes Google vendor list updates and submits them to the Google adapter.
 */
internal class GoogleVendorListObserver(private val fragment: ConsentFragment) : (List<VendorListsStyles>) -> Unit {
    override fun invoke(vendorLists: List<VendorListsStyles>) {
        // Each emission replaces the adapter's contents. No filtering happens here.
        fragment.googleVendorAdapter.submitList(vendorLists)
    }
}
