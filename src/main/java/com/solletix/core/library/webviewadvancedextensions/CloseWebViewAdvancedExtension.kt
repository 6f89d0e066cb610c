/*
 * Answers the page's "dismissAppExtension" call with an empty success, then emits a
 * back-navigation event on a stream the host observes; nothing happens until the returned Maybe is
 * subscribed.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CloseWebViewAdvancedExtension : WebViewAdvancedExtension(CLOSE_WEB_VIEW_METHOD_NAME) {

    companion object {
        const val CLOSE_WEB_VIEW_METHOD_NAME = "dismissAppExtension"
    }

    /**
     * A PublishSubject replays nothing, so an observer that subscribes after a call never sees
     * that call's back event.
     */
    private val internalEvents: PublishSubject<Event> = PublishSubject.create()

    override fun webViewAdvancedExtensionEvents(): Observable<Event> {
        return internalEvents
    }

    override fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
        // Once the response is produced, ask the host to navigate back
        return WebViewAdvancedExtensionResponse.Success.UNIT
            .maybe()
            .doOnSuccess { internalEvents.onNext(Event.Navigation(BackRequest.INSTANCE)) }
    }
}
