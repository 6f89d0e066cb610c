/*
 * Routes a JavaScript call from a WebView to the registered extension whose method name matches,
 * and merges every extension's event stream into one. The Builder gathers the injected defaults,
 * minus any blocked method names, plus any extra extensions, then constructs the controller. On
 * construction the controller gives the isMethodAvailable extension every registered method name
 * and pulls each extension's disposables into one shared container.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Access to the WebView advanced extensions
 */
class WebViewAdvancedExtensionController(private val webViewAdvancedExtensions: List<WebViewAdvancedExtension>) {

    /**
     * Disposing this one container disposes the disposables that every extension handed over in
     * init.
     */
    val disposables = CompositeDisposable()

    lateinit var json: Provider<Json>

    /**
     * If isMethodAvailable was blocked or has another type, the safe cast gives null and no list
     * is set; otherwise the list includes its own name.
     */
    init {
        // Tell the "isMethodAvailable" extension which methods are registered
        (webViewAdvancedExtensions.find { it.getMethodName() == "isMethodAvailable" }
            as? IsMethodAvailableAdvancedExtension)
            ?.setSupportedMethodList(webViewAdvancedExtensions.map { it.getMethodName() })
        webViewAdvancedExtensions.forEach { it.getDisposables().addTo(disposables) }
    }

    /**
     * A null method gives a missingMethod error; rawParams goes to the matched extension unchanged
     * so it can parse its own fields.
     */
    fun callAdvancedExtension(
        params: JsMethodParameters,
        rawParams: String,
        viewUrl: Maybe<Optional<String>>
    ): Maybe<String> =
        params.method?.let {
         callAsyncMethod(it, rawParams, viewUrl)
        } ?: WebViewAdvancedExtensionResponse.Error("missingMethod").getMaybe()

    /**
     * Events from all extensions are interleaved as they arrive, and the merged stream completes
     * only after every source completes.
     */
    fun webViewAdvancedExtensionEvents(): Observable<WebViewAdvancedExtension.Event> =
        Observable.merge(
            webViewAdvancedExtensions.map { it.webViewAdvancedExtensionEvents() }
        )

    private fun callAsyncMethod(
        method: String,
        rawParams: String,
        viewUrl: Maybe<Optional<String>>
    ): Maybe<String> {
        // find takes the first match, so with a duplicate name the extension added to the Builder
        // earlier wins.
        return webViewAdvancedExtensions.find {
            it.getMethodName() == method
        }?.getResponse(rawParams, viewUrl) ?: WebViewAdvancedExtensionResponse.Error("unknownMethod").getMaybe()
    }

    /**
     * method is nullable so that a call without one reaches the missingMethod branch.
     */
    @Serializable
    data class JsMethodParameters(val method: String?)

    class DefaultExtensionsProvider(val webViewAdvancedExtensions: List<WebViewAdvancedExtension>){
        @Inject constructor(
            favoritesAdvancedExtension: FavoritesAdvancedExtension,
            localStorageAdvancedExtension: LocalStorageAdvancedExtension,
            addToCartAdvancedExtensionDependencies: AddProductToCartAdvancedExtension.Dependencies
        ) : this(
                listOf(
                    favoritesAdvancedExtension.Add(),
                    favoritesAdvancedExtension.Remove(),
                    favoritesAdvancedExtension.Fetch(),
                    localStorageAdvancedExtension.Set(),
                    localStorageAdvancedExtension.Get(),
                    AddProductToCartAdvancedExtension(addToCartAdvancedExtensionDependencies),
                    CloseWebViewAdvancedExtension(),
                    IsMethodAvailableAdvancedExtension()
                )
            )
    }

    class Builder @Inject constructor(private val defaultExtensionsProvider: DefaultExtensionsProvider) {
        /**
         * Call order on the Builder fixes list order, and so which duplicate wins.
         */
        var extensions: MutableList<WebViewAdvancedExtension> = mutableListOf()
        fun build(): WebViewAdvancedExtensionController {
            return WebViewAdvancedExtensionController(extensions)
        }



        /**
         * Matches by exact method name, e.g. blocking "isMethodAvailable" drops that extension;
         * calling this twice adds the defaults twice.
         */
        fun withDefaultExtensions(blockList: List<String> = listOf()) : Builder {
            extensions.addAll( defaultExtensionsProvider.webViewAdvancedExtensions.filter { !blockList.contains( it.getMethodName() ) })
            return this
        }

        fun withAdditionalExtensions(additionalExtensions: List<WebViewAdvancedExtension>): Builder{
            extensions.addAll(additionalExtensions)
            return this
        }
    }
}
