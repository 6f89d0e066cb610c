package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

public class SubmitListLambda(public val fragment: KeyCounter): Function1<List<Any>?, Unit> {
    override fun invoke(list: List<Any>?) {
        // The adapter is only present once the item group has been bound
        val adapter = fragment.adapter
        // Before setup, a submitted list is dropped, not queued.
        if (adapter != null) {
            adapter.submitList(list)
        }
    }
}
