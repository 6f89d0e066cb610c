package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.CmpViewModel

/**
 * Passes vendor selection changes to the fragment.
 * Only processes vendor selections when not in IAB mode (general vendor list).
 */
internal class ConsentMapObserverDisabled(
    private val viewModel: CmpViewModel,
    private val fragment: ConsentFragment
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(disabledMap: Map<String, Boolean>) {
        // Mirrors ConsentMapObserverEnabled. Which of the two saves depends on isIabTab at the
        // moment the update arrives.
        if (!viewModel.isIabTab) {
            // Only process vendor selections when not in IAB mode (general vendor list)
            fragment.saveVendorSelections(disabledMap)
        }
    }
}
