package com.solletix.core.extensions

import android.content.Intent
import android.net.Uri
import com.solletix.core.library.extensions.Extension
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * Resolves the deeplink behind an intent whose link matches [deeplinkRegexPattern].
 */
interface DeeplinkingServiceExtension : Extension<DeeplinkingExtensionPoint> {

    val deeplinkRegexPattern: Regex

    /**
     * An empty Optional means the service found no deeplink for the intent.
     */
    fun getDeeplink(intent: Intent): Observable<Optional<Uri>>
}
