package com.solletix.core.models.accounts

import com.solletix.core.jsonmodels.Address

/**
 * What a guest entered in the native checkout, kept to prefill account creation afterwards.
 */
data class NativeCheckoutPreferenceData(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val address: Address?,
)
