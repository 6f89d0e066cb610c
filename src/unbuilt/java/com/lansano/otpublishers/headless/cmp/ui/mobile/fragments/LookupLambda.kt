/*
 * Resolves a key through the fragment's view model lookup, possibly returning null.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

internal class LookupLambda(val fragment: KeyCounter): Function1<String, String?> {
    override fun invoke(key: String): String? {
        return fragment.viewModel.lookup(key)
    }
}
