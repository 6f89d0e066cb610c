package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.accounts.AccountCreationFragment

/**
 * Opens account creation in the slide-over when the user joins during onboarding. Each call
 * builds a new fragment.
 */
class CreateAccountAfterOnboardingNavigationRequest : SlideOverNavigationRequest {
    override fun getFragment(): FragmentInterface {
        return AccountCreationFragment()
    }

    companion object {
        @JvmField
        val INSTANCE = CreateAccountAfterOnboardingNavigationRequest()
    }
}
