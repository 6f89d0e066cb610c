/*
 * Logs each notification, subscription and disposal of the source to standard output, tagged with
 * the given name and a random id. apply wraps the source in defer, so each subscriber gets its own
 * id. Errors also print their stack trace, and extraInfo appends the contents of array values.
 */
package com.solletix.core.library.reactive3.helpers

import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import java.util.Arrays
import java.util.UUID

class Debug<T : Any>(val name: String) :
        ObservableTransformer<T, T> {

    override fun apply(tObservable: Observable<T>): Observable<T> {
        return Observable.defer({
            // Made inside defer, so every subscription gets a fresh id that ties its log lines
            // together.
            val subscriberUUID = UUID.randomUUID().toString()
            tObservable
                    .doOnEach { notification ->
                        if (notification.isOnError && notification.error != null) {
                            notification.error!!.printStackTrace()
                        }
                        println("$name ($subscriberUUID) : $notification ${extraInfo(notification)}")
                    }
                    .doOnSubscribe { _ -> println("$name ($subscriberUUID) was subscribed on") }
                    .doOnDispose { println("$name ($subscriberUUID) was unSubscribed") }
        })
    }

    /**
     * Gives the elements of IntArray or FloatArray values, for example "[1, 2]", because their own
     * toString shows no elements. Any other value, or no value as on completion, gives an empty
     * string.
     */
    internal fun extraInfo(event: Notification<*>): String {
        val value = event.value
        return when (value) {
            is IntArray -> Arrays.toString(value)
            is FloatArray -> Arrays.toString(value)
            else -> ""
        }
    }
}
