package com.solletix.core.models.accounts

/**
 * What the account creation form sends: the new account's credentials and names, shop-specific
 * [custom] values, the marketing opt-in when asked, and the checkout address to add afterwards.
 */
data class CreateAccount @JvmOverloads constructor(
    val email: String,
    val password: String,
    val firstName: String?,
    val lastName: String?,
    val custom: Map<String, Any?>? = null,
    val marketingOptIn: Boolean? = null,
    val checkoutPrefill: AccountPatchAfterCreate? = null,
) {
    /** The same form with the last checkout's address to patch into the account once it exists. */
    fun withCheckoutPrefill(prefill: AccountPatchAfterCreate): CreateAccount = copy(checkoutPrefill = prefill)
}
