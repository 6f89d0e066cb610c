package com.solletix.core.models.accounts

/**
 * The fields of the account creation form that the last checkout can fill in.
 */
data class AccountCreationPrefillData(val email: String?, val firstName: String?, val lastName: String?) {
    constructor(data: NativeCheckoutPreferenceData) : this(data.email, data.firstName, data.lastName)
}
