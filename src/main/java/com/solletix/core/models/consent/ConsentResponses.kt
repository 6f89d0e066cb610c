package com.solletix.core.models.consent

/**
 * The user's consent choice for one service (tracker), named by its consent template id.
 */
data class ConsentServiceResponse(val templateID: String, val isConsentGiven: Boolean)

/**
 * The user's consent choices, one per service.
 */
data class UserConsentResponse(val consentChoices: List<ConsentServiceResponse>)
