/*
 * Sends each item downstream as a Tuple of the previous item and the current one. The previous
 * item is kept in the observer made for each subscription. For items a, b, c it emits (null, a),
 * (a, b), (b, c).
 */
package com.solletix.core.library.reactive3.helpers

import com.solletix.core.library.util.Tuple
import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class WithPrevious<T> : ObservableOperator<Tuple<T, T>, T> {

    override fun apply(observer: Observer<in Tuple<T, T>>): Observer<in T> {
        return object : Observer<T> {
            /**
             * Null before the first item. The unchecked cast passes that null into the first
             * tuple.
             */
            var previous: T? = null

            override fun onSubscribe(d: Disposable) {
                observer.onSubscribe(d)
            }

            override fun onNext(t: T) {
                observer.onNext(Tuple(previous as T, t))
                // Set after emitting, so the next item's tuple refers to this one.
                previous = t
            }

            override fun onError(e: Throwable) {
                observer.onError(e)
            }

            override fun onComplete() {
                observer.onComplete()
            }
        }

    }

}
