package com.solletix.core.library.deeplinks

import android.content.Intent
import android.net.Uri

import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable

/**
 * A deeplinking service (e.g. an attribution provider's links) that resolves the deeplink behind
 * an intent. An empty Optional means the service found none.
 */
interface DeeplinkingServiceClient {
    fun getDeeplink(intent: Intent): Observable<Optional<Uri>>
}
