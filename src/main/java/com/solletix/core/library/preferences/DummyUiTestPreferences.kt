package com.solletix.core.library.preferences

/**
 * Used outside UI test runs: no override is set.
 */
class DummyUiTestPreferences : UiTestPreferences {

    override fun getMerchantEnvironment(): String? = null

    override fun getMiddlewareEnvironment(): String? = null

    override fun getMerchantId(): String? = null

    override fun getStorefrontId(): String? = null

    override fun getApiEndpoint(): String? = null

    override fun isRunningTests(): Boolean = false
}
