package com.solletix.core.library.contentextensions

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtension
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionController
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionResponse
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import org.json.JSONObject

/**
 * The bridge a web page uses to call the app's advanced extensions. Added to [webView] under
 * [NAME], the page calls `callMethod(callbackId, json)` where the JSON names the `method` and its
 * `parameters`; the answer comes back through the page's `window.[CALLBACK](callbackId, answer)`.
 * The default extensions (less [blockList]) and [additionalExtensions] of the hosting screen answer.
 */
class WebViewJavascriptInterface @JvmOverloads constructor(
    private val webView: WebView,
    private val additionalExtensions: List<WebViewAdvancedExtension> = emptyList(),
    private val blockList: List<String> = emptyList()
) {
    @Inject
    lateinit var extensionControllerBuilder: WebViewAdvancedExtensionController.Builder

    private val disposables = CompositeDisposable()
    private val mainThread = Handler(Looper.getMainLooper())

    private val controller: WebViewAdvancedExtensionController by lazy {
        extensionControllerBuilder
            .withDefaultExtensions(blockList)
            .withAdditionalExtensions(additionalExtensions)
            .build()
    }

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /** Adds the bridge to the web view. */
    fun attach() {
        webView.addJavascriptInterface(this, NAME)
    }

    /** What the extensions ask of the hosting screen (navigation). */
    fun events(): Observable<WebViewAdvancedExtension.Event> = controller.webViewAdvancedExtensionEvents()

    /** Called by the page on a background thread. */
    @JavascriptInterface
    fun callMethod(callbackId: String, json: String) {
        val params = try {
            WebViewAdvancedExtensionResponse.json.decodeFromString(WebViewAdvancedExtensionController.JsMethodParameters.serializer(), json)
        } catch (e: Exception) {
            respond(callbackId, WebViewAdvancedExtensionResponse.Error("unexpectedRequest").stringify)
            return
        }
        val viewUrl = Maybe.fromCallable { Optional.ofNullable(webView.url) }.subscribeOn(AndroidSchedulers.mainThread())
        disposables.add(
            controller.callAdvancedExtension(params, json, viewUrl)
                .defaultIfEmpty(WebViewAdvancedExtensionResponse.Error("unknown").stringify)
                .onErrorReturnItem(WebViewAdvancedExtensionResponse.Error("unknown").stringify)
                .subscribe { answer -> respond(callbackId, answer) }
        )
    }

    private fun respond(callbackId: String, answer: String) {
        val script = "window.$CALLBACK(${JSONObject.quote(callbackId)}, $answer);"
        mainThread.post { webView.evaluateJavascript(script, null) }
    }

    /** Ends the calls in progress and the extensions' work. */
    fun dispose() {
        disposables.clear()
        controller.disposables.clear()
        webView.removeJavascriptInterface(NAME)
    }

    companion object {
        const val NAME = "SolletixAppExtensions"
        const val CALLBACK = "onSolletixAppExtensionResponse"
    }
}
