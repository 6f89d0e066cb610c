/*
 * Pairs each item with its zero-based position. The count starts at 0 for every subscription,
 * since apply makes a new observer each time. Other signals pass straight through.
 */
package com.solletix.core.library.reactive3.helpers

import com.solletix.core.library.util.Tuple
import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class WithIndex<T : Any> : ObservableOperator<Tuple<Int, T>, T> {

    override fun apply(observer: Observer<in Tuple<Int, T>>): Observer<in T> {
        return object : Observer<T> {
            /**
             * Post-incremented in onNext: the first item gets 0 and the second gets 1. As an Int,
             * it wraps to negative after Int.MAX_VALUE items.
             */
            var index = 0

            override fun onSubscribe(d: Disposable) {
                observer.onSubscribe(d)
            }

            override fun onNext(t: T) {
                observer.onNext(Tuple(index++, t))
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
