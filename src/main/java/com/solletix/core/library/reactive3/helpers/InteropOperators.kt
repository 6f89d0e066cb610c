/*
 * Kotlin extension shortcuts that convert RxJava 3 disposables and observables to and from their
 * RxJava 1 forms through RxJavaInterop.
 */
package com.solletix.core.library.reactive3.helpers

import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable
import rx.Subscription

fun Disposable.toV1Subscription(): rx.Subscription {
    return RxJavaInterop.toV1Subscription(this)
}

fun Subscription.toV3Disposable(): Disposable {
    return RxJavaInterop.toV3Disposable(this)
}

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.toV1Observable(): rx.Observable<T> {
    // Uses the DROP backpressure strategy, so items the RxJava 1 consumer has not requested are
    // discarded.
    return RxJavaInterop.toV1Observable(this, BackpressureStrategy.DROP)
}

fun <T : Any> rx.Observable<T>.toV3Observable(): io.reactivex.rxjava3.core.Observable<T> {
    return RxJavaInterop.toV3Observable(this)
}
