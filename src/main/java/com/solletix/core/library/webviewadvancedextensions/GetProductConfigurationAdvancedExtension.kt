/*
 * Answers the page's "getProductConfiguration" call with the provider's current configuration,
 * which is read on the Android main thread when the Maybe is subscribed.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe

class GetProductConfigurationAdvancedExtension(val provider: GetProductConfigurationProvider) :
    WebViewAdvancedExtension("getProductConfiguration") {

    override fun getResponse(parameters: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
        return Maybe
            .fromCallable {
                // A null configuration yields an "unexpectedRequest" error string rather than an
                // empty Maybe, so the page still gets a reply.
                provider.currentProductConfiguration
                    ?.let { WebViewAdvancedExtensionResponse.Success(it).stringify }
                    ?: WebViewAdvancedExtensionResponse.Error("unexpectedRequest").stringify
            }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
