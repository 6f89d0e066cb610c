/*
 * Defines an RxJava 1 operator that emits each item paired with the item before it, using null as
 * the previous value for the first item. Completion and errors pass straight through.
 */
package com.solletix.core.library.util

import kotlin.Pair
import rx.Observable
import rx.Subscriber

class WithPrevious<T> : Observable.Operator<Pair<T?, T>, T> {

    override fun call(subscriber: Subscriber<in Pair<T?, T>>): Subscriber<in T> {
        return object : Subscriber<T>(subscriber) {

            /**
             * Each subscription has its own previous value.
             */
            internal var previous: T? = null

            override fun onCompleted() {
                subscriber.onCompleted()
            }

            override fun onError(e: Throwable) {
                subscriber.onError(e)
            }

            override fun onNext(t: T) {
                // Items that arrive after unsubscribing are dropped and do not update previous.
                if (subscriber.isUnsubscribed) {
                    return
                } else {
                    subscriber.onNext(Pair(previous, t))
                }
                previous = t
            }

        }
    }

}
