package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.serialization.json.Json

/**
 * One method that a web page can call on the app through the JavaScript bridge. The page sends the
 * method name and its parameters as JSON; [getResponse] answers with the JSON the page receives
 * (see [WebViewAdvancedExtensionResponse]).
 */
abstract class WebViewAdvancedExtension(private val methodName: String) {

    /** What an extension asks of the screen that hosts the web view. */
    sealed class Event {
        class Navigation(val request: NavigationRequest) : Event()
    }

    /** Decodes the parameters a page sends; fields the extension does not read are ignored. */
    protected val json: Json = WebViewAdvancedExtensionResponse.json

    private val disposables = CompositeDisposable()

    fun getMethodName(): String = methodName

    /** Work the extension started; disposed with the controller that holds the extension. */
    fun getDisposables(): CompositeDisposable = disposables

    /** Requests to the host; none unless the extension has some. */
    open fun webViewAdvancedExtensionEvents(): Observable<Event> = Observable.empty()

    /**
     * Answers a call: [parameters] is the whole JSON the page sent, [viewUrl] the address of the
     * page.
     */
    abstract fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String>
}
