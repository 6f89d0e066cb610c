/*
 * Pairs each item with the item before it. The withPrevious extension lifts this operator onto an
 * observable. Each subscription gets its own observer, so each has its own previous value.
 */
package com.solletix.core.library.reactive3.helpers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.Pair

class RxExtensions {

    class WithPrevious<T> : ObservableOperator<Pair<T, T>, T> {
        override fun apply(observer: Observer<in Pair<T, T>>): Observer<in T> {

            return object : Observer<T> {
                /**
                 * Null until the first item arrives, so the first pair carries null as its first
                 * element.
                 */
                internal var previous: T? = null

                override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)
                override fun onComplete() = observer.onComplete()
                override fun onError(e: Throwable) = observer.onError(e)
                override fun onNext(t: T) {
                    observer.onNext(Pair(previous as T, t))
                    // Updated after sending, so the next pair holds this item as its first
                    // element.
                    this.previous = t
                }

            }

        }

    }
}

fun <T> Observable<T>.withPrevious(): Observable<Pair<T, T>> = lift(RxExtensions.WithPrevious<T>())
