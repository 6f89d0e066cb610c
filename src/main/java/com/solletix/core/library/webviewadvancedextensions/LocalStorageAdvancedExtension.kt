package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.Serializable

/**
 * A small key-value store that web pages keep in the app, per account: `setLocalStorageItem`
 * takes `{"parameters":{"key":"...","value":"..."}}` (a null value removes the item),
 * `getLocalStorageItem` takes `{"parameters":{"key":"..."}}` and answers with the value or null.
 */
@Singleton
class LocalStorageAdvancedExtension @Inject constructor(private val dependencies: Dependencies) {

    class Dependencies @Inject constructor(
        val preferences: Preferences,
        val accountManager: AccountManager
    )

    @Serializable
    data class Model(val parameters: Parameters?) {
        @Serializable
        data class Parameters(val key: String?, val value: String? = null)
    }

    private val json = WebViewAdvancedExtensionResponse.json

    private fun decode(parameters: String): Model.Parameters? =
        json.decodeFromString(Model.serializer(), parameters).parameters

    /** The preference key of [key] for the current account. */
    private fun storageKey(key: String): Maybe<String> =
        dependencies.accountManager.effectiveAccount()
            .firstElement()
            .map { account -> "$KEY_PREFIX${account.id.primaryKeyFromAccountId()}.$key" }

    inner class Set : WebViewAdvancedExtension("setLocalStorageItem") {
        override fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
            val params = try {
                decode(parameters)
            } catch (e: Exception) {
                return WebViewAdvancedExtensionResponse.Error("unexpectedRequest").maybe
            }
            val key = params?.key ?: return WebViewAdvancedExtensionResponse.Error("invalidKey").maybe
            return storageKey(key).map {
                dependencies.preferences.putString(it, params.value)
                WebViewAdvancedExtensionResponse.Success.UNIT.stringify
            }
        }
    }

    inner class Get : WebViewAdvancedExtension("getLocalStorageItem") {
        override fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
            val params = try {
                decode(parameters)
            } catch (e: Exception) {
                return WebViewAdvancedExtensionResponse.Error("unexpectedRequest").maybe
            }
            val key = params?.key ?: return WebViewAdvancedExtensionResponse.Error("invalidKey").maybe
            return storageKey(key).map {
                WebViewAdvancedExtensionResponse.Success(dependencies.preferences.getString(it)).stringify
            }
        }
    }

    companion object {
        private const val KEY_PREFIX = "webViewLocalStorage."
    }
}
