/*
 * Forwards a list to the fragment's updateList; a null list throws.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

internal class ListUpdateLambda(val fragment: KeyCounter): Function1<List<Any>?, Unit> {
    override fun invoke(list: List<Any>?) {
        fragment.updateList(list!!)
    }
}
