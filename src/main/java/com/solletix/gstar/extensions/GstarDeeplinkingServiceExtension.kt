/*
 * Hands deep link resolution to a OneLinkClient. install creates the client from the extension
 * point's context, and getDeeplink forwards each intent to it. deeplinkRegexPattern tells which
 * links belong to this extension.
 */
package com.solletix.gstar.extensions

import android.content.Intent
import android.net.Uri

import com.solletix.core.extensions.DeeplinkingExtensionPoint
import com.solletix.core.extensions.DeeplinkingServiceExtension
import com.solletix.core.library.deeplinks.DeeplinkingServiceClient
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable

class GstarDeeplinkingServiceExtension : DeeplinkingServiceExtension {

    private lateinit var oneLinkClient: DeeplinkingServiceClient
    /**
     * Builds a new Regex on each access. It matches either text around the onelink host, or text
     * that holds af_deeplink, af_dp and deep_link_value in any order, which the three lookaheads
     * check.
     */
    override val deeplinkRegexPattern: Regex
        get() = Regex(
            """(.*)brand.onelink.example(.*)|(?=.*${"af_deeplink"})(?=.*${"af_dp"})(?=.*${"deep_link_value"}).*"""
        )

    override fun install(extensionPoint: DeeplinkingExtensionPoint?) {
        // A null extension point leaves oneLinkClient unset, so getDeeplink needs an earlier
        // install with a non-null point.
        if (extensionPoint != null) {
            oneLinkClient = OneLinkClient(extensionPoint.context)
        }
    }

    override fun getDeeplink(intent: Intent): Observable<Optional<Uri>> {
        return oneLinkClient.getDeeplink(intent)
    }
}
