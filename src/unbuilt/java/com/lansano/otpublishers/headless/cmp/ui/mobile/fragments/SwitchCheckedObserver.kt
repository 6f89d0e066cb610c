package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/**
 * Observes LiveData changes and updates the switch state in the UI.
 */
internal class SwitchCheckedObserver(private val fragment: ConsentFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        with(fragment) {
            // Setting isChecked also fires the switch's change listener, if one is attached.
            binding.mainLayout.allowAllToggle.isChecked = isChecked
        }
    }
}
