package com.solletix.core.library.contentextensions

import android.webkit.WebView

/**
 * A controller that enriches the html content that should be displayed in a webview with some [ContentExtensionBehavior]s
 *
 * @param webView The webView that should be controlled
 * @param behaviors The behaviors that should be applied to [webView]
 */
class ContentExtensionWebViewController(
    val webView: WebView,
    val behaviors: Collection<ContentExtensionBehavior>
) {

    fun loadHtml(data: String) {
        loadHtmlWithBaseURL(data, null)
    }

    /**
     * Null history url leaves the WebView to use its default history entry.
     */
    fun loadHtmlWithBaseURL(data: String, baseUrl: String?) =
        loadDataWithBaseURL(data, baseUrl, "text/html", "UTF-8", null)

    fun loadDataWithBaseURL(
        data: String, baseUrl: String?,
        mimeType: String, encoding: String, historyUrl: String?
    ) {
        // Clearing first keeps back navigation from returning to content shown before this load.
        clearHistory()
        webView.loadDataWithBaseURL(baseUrl, transformHtml(data), mimeType, encoding, historyUrl)
    }

    private fun transformHtml(input: String): String {
        // Behaviors transform the HTML in collection order, each receiving the previous output, so
        // a wrapping behavior placed earlier is itself wrapped by later ones.
        return behaviors.fold(input) { string, interceptor -> interceptor.newHTML(string) }
    }

    fun loadUrl(url: String) {
        clearHistory()
        webView.loadUrl(url)
    }

    private fun clearHistory() {
        webView.clearHistory()
    }
}
