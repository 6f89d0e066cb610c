package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/**
 * Handles vendor ID changes specifically for Google vendor list.
 * Delegates to the main updateVendorConsent method with the "google" list type.
 */
internal class GoogleVendorIdHandler(private val fragment: ConsentFragment) : (String) -> Unit {
    /**
     * Passes the ID through unchanged and always fixes the list type to "google".
     */
    override fun invoke(vendorId: String) {
        fragment.updateVendorConsent(vendorId, "google")
    }
}
