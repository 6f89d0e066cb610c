package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/**
 * Handles vendor ID changes specifically for general vendor list.
 * Delegates to the main updateVendorConsent method with the "general" list type.
 */
internal class GeneralVendorIdHandler(private val fragment: ConsentFragment) : (String) -> Unit {
    /**
     * Works like the Google handler, except the list type is fixed to "general".
     */
    override fun invoke(vendorId: String) {
        fragment.updateVendorConsent(vendorId, "general")
    }
}
