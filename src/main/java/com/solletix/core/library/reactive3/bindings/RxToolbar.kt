/*
 * Turns taps on a Toolbar's navigation icon into an Observable that emits the shared click marker
 * once per tap. The listener is installed on subscribe and cleared on disposal.
 */
package com.solletix.core.library.reactive3.bindings

import androidx.annotation.CheckResult
import androidx.appcompat.widget.Toolbar
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable

class RxToolbar {
    companion object {
        /**
         * Every tap emits this same object, so the value carries no data beyond the event itself.
         */
        internal val click = Any()

        @CheckResult
        fun navigationItemClicks(toolbar: Toolbar): Observable<Any> {
            return Observable.create { e ->
                toolbar.setNavigationOnClickListener{
                    if (!e.isDisposed) {
                        e.onNext(click)
                    }
                }
                e.setDisposable(object : MainThreadDisposable() {
                    override fun onDispose() {
                        toolbar.setNavigationOnClickListener(null)
                    }
                })
            }
        }
    }
}
