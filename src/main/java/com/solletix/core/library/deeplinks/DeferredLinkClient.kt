/*
 * Lets callers obtain an optional deferred deep link from an Intent without depending on a
 * specific provider.
 */
package com.solletix.core.library.deeplinks

import android.content.Intent
import android.net.Uri

import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable

interface DeferredLinkClient {
    fun getDeferredLink(intent: Intent): Observable<Optional<Uri>>
}
