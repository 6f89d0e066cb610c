/*
 * Resolves deferred deep links with Firebase Dynamic Links by wrapping its callback-based lookup
 * in an Observable. The Observable emits exactly one Optional and then completes. It is empty when
 * Firebase finds no link data, fails or is cancelled, so subscribers never receive onError from
 * it.
 */
package com.solletix.core.library.deeplinks

import android.content.Intent
import android.net.Uri

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable

class FirebaseDeferredLinkClient : DeferredLinkClient {
    override fun getDeferredLink(intent: Intent): Observable<Optional<Uri>> {
        // Observable.create defers the work, so every subscription starts a new getDynamicLink
        // lookup for the intent.
        return Observable.create<Optional<Uri>> { emitter ->
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    emitter.onNext(
                        Optional.ofNullable(
                            pendingDynamicLinkData?.link
                        )
                    )
                    emitter.onComplete()
                }
                .addOnFailureListener {
                    // A failure is reported as an empty Optional rather than an error, so callers
                    // treat it the same as having no link.
                    emitter.onNext(Optional.empty())
                    emitter.onComplete()
                }
                .addOnCanceledListener {
                    emitter.onNext(Optional.empty())
                    emitter.onComplete()
                }
        }
    }
}
