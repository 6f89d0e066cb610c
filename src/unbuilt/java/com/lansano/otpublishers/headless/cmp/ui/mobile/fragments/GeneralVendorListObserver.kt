package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/**
 * Observes general vendor list updates and submits them to the general adapter.
 */
internal class GeneralVendorListObserver(private val fragment: ConsentFragment) : (List<Any>) -> Unit {
    override fun invoke(vendorLists: List<Any>) {
        // The items are untyped here, so the adapter must accept whatever the list holds.
        fragment.generalVendorAdapter.submitList(vendorLists)
    }
}
