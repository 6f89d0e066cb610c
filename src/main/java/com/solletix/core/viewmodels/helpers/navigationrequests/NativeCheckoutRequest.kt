/*
 * Slide-over navigation request whose getFragment builds a fresh CheckoutContainerFragment on each
 * call; @JvmField exposes one shared INSTANCE as a static field.
 */
package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.checkout.CheckoutContainerFragment

class NativeCheckoutRequest: SlideOverNavigationRequest {
    override fun getFragment(): FragmentInterface {
        return CheckoutContainerFragment()
    }

    companion object {
        @JvmField
        val INSTANCE = NativeCheckoutRequest()
    }
}
