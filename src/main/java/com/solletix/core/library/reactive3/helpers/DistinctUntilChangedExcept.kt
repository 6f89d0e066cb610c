/*
 * Drops an item whose key equals the previous item's key, unless emitAnyway returns true for that
 * item. The observer made for each subscription keeps the last key across items. Error, completion
 * and subscription signals pass straight to the downstream observer.
 */
package com.solletix.core.library.reactive3.helpers

import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DistinctUntilChangedExcept<T : Any, K : Any>(private val keySelector: io.reactivex.rxjava3.functions.Function<in T, out K>, private val emitAnyway: io.reactivex.rxjava3.functions.Function<in T, out Boolean>)
    : ObservableOperator<T, T> {
    override fun apply(observer: Observer<in T>): Observer<in T> {
        return object : Observer<T> {
            /**
             * Set by the first item, which is always forwarded without calling emitAnyway.
             */
            var hasValue = false
            var last: K? = null

            override fun onNext(t: T) {
                // Keeps the previous key in a local before the field is overwritten with the new
                // key.
                val last = last
                val key = keySelector.apply(t)
                // The key is stored whether or not the item is then forwarded, so the next item is
                // compared with this one.
                this.last = key
                if (hasValue) {
                    // Checked only from the second item on. It can force out an item whose key
                    // repeats.
                    val shouldEmit = emitAnyway.apply(t)

                    // Emit when forced, or when the key differs from the previous one
                    if (shouldEmit || last != key && (key == null || key != last)) {
                        observer.onNext(t)
                    }
                } else {
                    hasValue = true
                    observer.onNext(t)
                }
            }

            override fun onError(e: Throwable) {
                observer.onError(e)
            }

            override fun onComplete() {
                observer.onComplete()
            }

            override fun onSubscribe(d: Disposable) {
                observer.onSubscribe(d)
            }
        }
    }

}
