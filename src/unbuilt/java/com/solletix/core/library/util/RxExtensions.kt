/*
 * Gives Observable and Subscription shorter call forms for helper transformers and operators. Each
 * function delegates to compose, lift, retryWhen or a plain map and filter, and keeps no state of
 * its own.
 */
package com.solletix.core.library.util

import com.solletix.core.library.reactive.helpers.Debug
import com.solletix.core.library.reactive.helpers.RetryWithDelay
import com.solletix.core.library.reactive.helpers.TimedPlaceholder
import kotlin.Pair
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription

fun Subscription.addTo(subscriptions: CompositeSubscription) {
    subscriptions.add(this)
}


inline fun <T> Observable<T>.debug(name: String): Observable<T> {
    return compose(Debug<T>(name))
}

inline fun <T, R> Observable<T>.mapAndFilterNulls(noinline function: (T) -> R?): Observable<R> {
    // The first map may emit null and filter drops those items. The final map only narrows the
    // type, so a null never reaches it.
    return this.map(function).filter { it != null }.map { it!! }
}

inline fun <T> Observable<T>.retryWithDelay(
    maxRetries: Int, retryDelayMillis: Int, scheduler: Scheduler
): Observable<T> {
    return this.retryWhen(RetryWithDelay(maxRetries, retryDelayMillis, scheduler))
}

inline fun <T> Observable<T>.withPrevious(): Observable<Pair<T?, T>> {
    // The explicit type argument lets lift build the pair type. The first item is paired with
    // null.
    return this.lift<Pair<T?, T>>(WithPrevious())
}



inline fun <T> Observable<T>.timedPlaceholder(
    scheduler: Scheduler,
    graceMillis: Long,
    minimumPlaceholderMillis: Long,
    placeholder: T
): Observable<T> {
    return this.compose(TimedPlaceholder(
        scheduler,
        graceMillis,
        minimumPlaceholderMillis,
        placeholder
    ))
}
