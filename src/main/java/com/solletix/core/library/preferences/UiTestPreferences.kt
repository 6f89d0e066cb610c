package com.solletix.core.library.preferences

/**
 * Overrides set up by UI test runs. Every getter returns null when no override is set, so the
 * store configuration falls back to its own values.
 */
interface UiTestPreferences {

    /** Environment name appended to the merchant id, e.g. "staging" or "production". */
    fun getMerchantEnvironment(): String?

    /** Environment name appended to the middleware host, e.g. "dev" or "production". */
    fun getMiddlewareEnvironment(): String?

    fun getMerchantId(): String?

    fun getStorefrontId(): String?

    /** Full API base URL to use instead of the one built from merchant and environment. */
    fun getApiEndpoint(): String?

    fun isRunningTests(): Boolean
}
