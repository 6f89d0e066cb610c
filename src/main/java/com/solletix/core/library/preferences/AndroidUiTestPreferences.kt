package com.solletix.core.library.preferences

/**
 * UI test overrides kept in the app's preferences, where a test run writes them before the app
 * starts. Tests are considered running as soon as any override is stored.
 */
class AndroidUiTestPreferences(private val preferences: Preferences) : UiTestPreferences {

    override fun getMerchantEnvironment(): String? = nonEmpty(KEY_MERCHANT_ENVIRONMENT)

    override fun getMiddlewareEnvironment(): String? = nonEmpty(KEY_MIDDLEWARE_ENVIRONMENT)

    override fun getMerchantId(): String? = nonEmpty(KEY_MERCHANT_ID)

    override fun getStorefrontId(): String? = nonEmpty(KEY_STOREFRONT_ID)

    override fun getApiEndpoint(): String? = nonEmpty(KEY_API_ENDPOINT)

    override fun isRunningTests(): Boolean =
        ALL_KEYS.any { nonEmpty(it) != null }

    private fun nonEmpty(key: String): String? = preferences.getString(key)?.takeIf { it.isNotEmpty() }

    companion object {
        const val KEY_MERCHANT_ENVIRONMENT = "key_ui_test_merchant_environment"
        const val KEY_MIDDLEWARE_ENVIRONMENT = "key_ui_test_middleware_environment"
        const val KEY_MERCHANT_ID = "key_ui_test_merchant_id"
        const val KEY_STOREFRONT_ID = "key_ui_test_storefront_id"
        const val KEY_API_ENDPOINT = "key_ui_test_api_endpoint"

        private val ALL_KEYS = listOf(
            KEY_MERCHANT_ENVIRONMENT, KEY_MIDDLEWARE_ENVIRONMENT, KEY_MERCHANT_ID,
            KEY_STOREFRONT_ID, KEY_API_ENDPOINT
        )
    }
}
