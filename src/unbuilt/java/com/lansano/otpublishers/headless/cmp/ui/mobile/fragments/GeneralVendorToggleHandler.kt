package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/**
 * Handles vendor toggle changes specifically for general vendor lists.
 * Delegates to the main updateConsentToggle method with the "general" list type.
 */
internal class GeneralVendorToggleHandler(private val fragment: ConsentFragment) : (String, Boolean) -> Unit {
    /**
     * Passes the ID and checked state through unchanged and always adds the list type "general".
     */
    override fun invoke(id: String, isChecked: Boolean) {
        fragment.updateConsentToggle(id, isChecked, "general")
    }

}
