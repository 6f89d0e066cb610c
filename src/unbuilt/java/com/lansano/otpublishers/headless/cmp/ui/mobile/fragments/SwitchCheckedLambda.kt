/*
 * Sets the fragment's toggle checked state from a Boolean; a null value or missing binding throws.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

internal class SwitchCheckedLambda(val fragment: KeyCounter): Function1<Boolean?, Unit> {
    override fun invoke(bool: Boolean?) {
        val fragmentKeyCountingBinding = fragment.binding!!
        fragmentKeyCountingBinding.content.toggle.isChecked = bool!!
    }
}
