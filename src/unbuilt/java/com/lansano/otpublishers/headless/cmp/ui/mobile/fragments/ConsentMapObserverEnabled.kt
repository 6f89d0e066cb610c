package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.CmpViewModel

/**
 * Passes vendor selection changes to the fragment.
 * Only processes vendor selections when IAB mode is active.
 */
internal class ConsentMapObserverEnabled(
    private val viewModel: CmpViewModel,
    private val fragment: ConsentFragment
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(enabledMap: Map<String, Boolean>) {
        // Updates that arrive while isIabTab is false are dropped, not queued.
        // ConsentMapObserverDisabled saves them instead.
        if (viewModel.isIabTab) {
            // Only process vendor selections when in IAB mode
            fragment.saveVendorSelections(enabledMap)
        }
    }
}
