package com.solletix.core.library.contentextensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView

import androidx.core.net.toUri

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.core.library.util.UriExtensions.extractUtmParameters
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.ExternalUrlHelper
import com.solletix.core.viewmodels.InAppBrowserViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.views.util.WebViewUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Locale

/**
 * A behavior that changes how a WebView functions (e.g. rendering, history and link behavior)
 */
interface ContentExtensionBehavior {

    /**
     * Parses a html string before showing it in a WebView. See [WebView.loadDataWithBaseURL].
     *
     * @param body The html string to be parsed
     *
     * @return Normally the method should return the [body] or an enriched version thereof
     */
    fun newHTML(body: String): String = body

    /**
     * The same as in [WebViewClient.onPageStarted]
     */
    fun onPageStarted(view: WebView, url: String) {}
    /**
     * The same as in [WebViewClient.onPageFinished]
     */
    fun onPageFinished(view: WebView, url: String) {}
    /**
     * The same as in [WebViewClient.onReceivedError]
     */
    fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) { }

    /**
     * The same as in [WebViewClient.shouldOverrideUrlLoading]
     */
    fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
        crashReporter: CrashReporter
    ): Boolean {
        // Returning false lets the WebView load the url itself, so a behavior that does not
        // override this never intercepts navigation.
        return false
    }

    companion object {

        /**
         * Returns null when the url is not a deeplink or parses to a deeplink kind not listed
         * below, so callers can treat null as "not an in-app destination".
         */
        fun getDeeplinkRequest(url: String): Observable<NavigationRequest>? {
            val uri = DeeplinkUri.parse(Uri.parse(url))
            return uri?.let {
                when (it) {
                    is DeeplinkUri.Home,
                    is DeeplinkUri.Category,
                    is DeeplinkUri.ProductInCategory,
                    is DeeplinkUri.Product,
                    is DeeplinkUri.ContentExtension,
                    is DeeplinkUri.AccountCreation,
                    is DeeplinkUri.Search,
                    is DeeplinkUri.ProductList,
                    is DeeplinkUri.Lookbook,
                    is DeeplinkUri.Account,
                    is DeeplinkUri.Favorites,
                    is DeeplinkUri.Cart,
                    is DeeplinkUri.Stories
                    -> it.getNavigationRequestObservable()
                    else -> null
                }
            }
        }
    }

    /**
     * This behavior will replace url links with data-hs-link attributes.
     *
     * The link will be replaced with the content of the attribute.
     * This happens after the page has finished loading.
     */
    class DeeplinkReplacingBehavior : ContentExtensionBehavior {
        /**
         * Runs after the DOM exists, so anchors added by the page's own scripts after this point
         * are not rewritten.
         */
        override fun onPageFinished(view: WebView, url: String) =
            view.evaluateJavascript(
                UPDATE_ANCHORS_SCRIPT,
                null // TODO: May want to provide this to handle failures
            )

        companion object {
            const val UPDATE_ANCHORS_SCRIPT =
                """(function() {
    var links = document.getElementsByTagName("a")
    for (var i = 0; i < links.length; i++) {
        var link = links[i]
        var hsLink = link.getAttribute("data-hs-link")
        var href = link.getAttribute("href")
        if (hsLink != null){
            console.log(href)
            link.href = hsLink
        }
    }
})()"""

            // One shared instance is enough because this behavior keeps no state.
            val INSTANCE by lazy { DeeplinkReplacingBehavior() }
        }
    }

    /**
     * This behavior will intercept clicks on urls and prompt a system app first
     */
    class NetworkUrlInterceptingBehavior : ContentExtensionBehavior {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
            crashReporter: CrashReporter
        ): Boolean =
            if (!URLUtil.isNetworkUrl(url)) {
                // Non-network schemes such as mailto or tel are handed to whichever system app can
                // view them.
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    view.context.startActivity(intent)
                    true
                } catch (error: ActivityNotFoundException) {
                    // When no app handles the scheme, the load is still blocked unless the url can
                    // be opened in app, in which case false lets the WebView load it.
                    crashReporter.reportNonFatal(error)
                    val externalUrlHelper = ExternalUrlHelper(view.context)
                    !externalUrlHelper.canOpenUrlInApp(url)
                }
            } else false
    }

    /**
     * This behavior will render a html string when instantiating a WebView.
     *
     * @param context The context used to access the cssFactory
     * @param cssFactory A factory for creating CSS from subjects
     * @param themingEngine The current theme that is used for rendering the CSS that is inserted into the [body]
     * @param subjects The subjects which's properties will be transformed to css and added to the [body]
     *
     */
    class DescriptionItemTemplateBehavior(
        val context: Context,
        val cssFactory: CssThemingSubject.Factory,
        val themingEngine: ThemingEngine,
        val subjects: List<CssThemingSubject>
    ) : ContentExtensionBehavior {

        /**
         * Built once on first use, so later theme changes are not reflected in HTML produced by
         * this instance.
         */
        private val cssString: String by lazy {
            WebViewUtils.buildCssString(context, cssFactory, themingEngine, subjects)
        }

        /**
         * The doubled percent sign is needed because the template goes through String.format; a
         * single one would be read as a format specifier.
         */
        override fun newHTML(body: String) =
            String.format(
                "<html>" +
                        "<head>" +
                        "<style>" +
                        "* { max-width: 100%% !important; }" +
                        "body { margin: 0px; }" +
                        "h1, h2, h3, h4 { font-weight: normal; }" +
                        "%s" +
                        "</style>" +
                        "</head>" +
                        "<body>\n" +
                        "<div id=\"content\">%s\n" +
                        "</div>" +
                        "</body>\n" +
                        "</html>",
                cssString, body
            )

    }

    /**
     * This behavior will clear the cache and evaluate a javascript string.
     *
     * @param script A JS string that is evaluated every time the webView loads a new page
     */
    class AdvanceExtensionBehavior(
        val script: String
    ): ContentExtensionBehavior {
        override fun onPageStarted(view: WebView, url: String) {
            // The cache is cleared before the script runs so every page start loads fresh content.
            view.clearCache(true)
            view.evaluateJavascript(script) { }
            super.onPageStarted(view, url)
        }
    }

    /**
     * A behavior for removing a history entry after an error.
     */
    class ClearHistoryOnErrorBehavior(val subject: PublishSubject<Int>) :
        ContentExtensionBehavior {

        /**
         * Set when a page starts after an error, so the next successful finish can drop the failed
         * entry from history.
         */
        private var startedAfterError = false
        /**
         * NO_ERROR is Int.MIN_VALUE rather than zero so any real error code, including zero or
         * negative WebView codes, counts as an error.
         */
        private var errorCode: Int = NO_ERROR

        override fun onPageStarted(view: WebView, url: String) {
            // The error is consumed here; a new error reported during this load sets errorCode
            // again and keeps history intact at finish.
            if (errorCode != NO_ERROR) {
                startedAfterError = true
                errorCode = NO_ERROR
            }
            view.clearCache(true)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String
        ) {
            this.errorCode = errorCode
            // Subscribers receive every error, even when a later load succeeds.
            subject.onNext(errorCode)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Only a load that started after an error and finished without a new one clears
            // history; every other case leaves history unchanged.
            if (startedAfterError && errorCode == NO_ERROR || !startedAfterError) {
                if (startedAfterError) {
                    view.clearHistory()
                    startedAfterError = false
                }
            }
        }

        companion object {
            const val NO_ERROR = Int.MIN_VALUE
        }
    }

    /**
     * A behavior used for displaying a [InAppBrowserViewModel]
     *
     */
    class InAppBrowserLinkInterceptingBehavior(val subject: PublishSubject<Observable<NavigationRequest>>) :
        ContentExtensionBehavior {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
            crashReporter: CrashReporter
        ): Boolean {
            // Deeplinks are left to another behavior, such as DeeplinkInterceptingBehavior, so
            // they are never opened in the in-app browser.
            if (getDeeplinkRequest(url) != null) {
                return false
            }
            val currentUrlFromHistory = view.copyBackForwardList().currentItem?.url
            val historyUrl: String? = view.copyBackForwardList().currentItem?.originalUrl
            // No original url means the first load has not settled yet; a url equal to the current
            // entry after a redirect is the page reloading itself, so both load in place.
            if (view.originalUrl == null || historyUrl != currentUrlFromHistory && currentUrlFromHistory == url) {
                return false
            }
            // Lowercased with Locale.ROOT so the comparison does not change under locales with
            // unusual case rules.
            val scheme = Uri.parse(url).scheme?.lowercase(Locale.ROOT)
            if (scheme != "http" && scheme != "https") {
                return false
            }
            // Only http and https links reach here; they open in the in-app browser instead of
            // this WebView.
            subject.onNext(Observable.just(InAppBrowserRequest(InAppBrowserViewModel.Settings.defaultSettings(url))))
            return true
        }
    }

    class DeeplinkInterceptingBehavior(private val subject: PublishSubject<Observable<NavigationRequest>>,
        private val analyticsTracker: AnalyticsTracker) : ContentExtensionBehavior {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
            crashReporter: CrashReporter
        ): Boolean {
            // Any parseable deeplink is blocked, even a kind getDeeplinkRequest does not map; such
            // links are swallowed without navigating.
            return if (DeeplinkUri.parse(Uri.parse(url)) != null) {
                getDeeplinkRequest(url)?.let {
                    subject.onNext(it)
                    logEventOpenedDeepLinkIfUtm(url)
                }
                true
            } else {
                false
            }
        }

        private fun logEventOpenedDeepLinkIfUtm(url: String) {
            // The event is logged only when the url carries at least one UTM parameter.
            val parameters = url.toUri().extractUtmParameters().takeIf { it.isNotEmpty() }
            parameters?.let {
                analyticsTracker.eventOpenedDeeplink(it)
            }
        }
    }

    /**
     * This behavior will notify any subscriber of the subject when a page has finished loading.
     */
    class LoadingFinishedNotifyingBehavior(val subject: PublishSubject<Any>) :
        ContentExtensionBehavior {
        /**
         * Emits on every finished page, including redirects and error pages.
         */
        override fun onPageFinished(view: WebView, url: String) {
            subject.onNext(Unit)
        }
    }

    /**
     * This behavior will notify any subscriber of the subject when a page has started loading.
     */
    class LoadingStartedNotifyingBehavior(val subject: PublishSubject<Any>) :
        ContentExtensionBehavior {
        override fun onPageStarted(view: WebView, url: String) {
            subject.onNext(Unit)
            super.onPageStarted(view, url)
        }
    }

}
