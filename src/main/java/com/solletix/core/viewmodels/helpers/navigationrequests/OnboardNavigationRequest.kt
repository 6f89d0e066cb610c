package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Starts onboarding. Onboarding counts as finished once a later request closes the slide-over.
 */
class OnboardNavigationRequest : NavigationRequest
