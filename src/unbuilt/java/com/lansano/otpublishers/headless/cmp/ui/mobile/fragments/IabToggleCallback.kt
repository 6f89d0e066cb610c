package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/**
 * Implements a callback that toggles IAB status using the ConsentFragment's toggleConsentStatus method.
 */
class IabToggleCallback(
    val owner: ConsentFragment
) : (String, Boolean) -> Unit {

    /**
     * Every toggle from this callback is forwarded with the type "iab".
     */
    override fun invoke(id: String, isActive: Boolean) {
        owner.toggleConsentStatus(id, isActive, "iab")
    }
}
