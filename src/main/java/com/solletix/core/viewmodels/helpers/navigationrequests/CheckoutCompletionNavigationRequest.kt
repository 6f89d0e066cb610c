package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment
import com.solletix.core.library.checkout.CheckoutCompletionReason

/**
 * Shows how a checkout ended, for the order [orderId] when it is known, in the slide-over.
 */
class CheckoutCompletionNavigationRequest(val reason: CheckoutCompletionReason, val orderId: String?) : SlideOverNavigationRequest {

    override fun getFragment(): FragmentInterface = CheckoutCompletionFragment.newInstance(reason.type, orderId)
}
