package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.accounts.AccountCreationFragment

/**
 * Account creation asked for after a completed checkout: the form opens in the slide-over,
 * prefilled from the checkout. MainActivityViewModel turns it into a HomeRequest for the content.
 */
class CreateAccountAfterCheckoutCompletionNavigationRequest : SlideOverNavigationRequest {
    override fun getFragment(): FragmentInterface {
        return AccountCreationFragment()
    }

    companion object {
        @JvmField
        val INSTANCE = CreateAccountAfterCheckoutCompletionNavigationRequest()
    }
}
