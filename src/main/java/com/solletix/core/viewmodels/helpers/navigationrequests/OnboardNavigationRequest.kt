package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment
import com.solletix.core.library.onboarding.OnboardingController

/**
 * Starts onboarding with its [steps], in the slide-over. Onboarding counts as finished once a
 * later request closes the slide-over.
 */
class OnboardNavigationRequest(val steps: List<OnboardingController.Step>) : SlideOverNavigationRequest {
    override fun getFragment(): FragmentInterface = OnboardingContainerFragment.newInstance(steps)
}
