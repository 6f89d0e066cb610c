package com.solletix.core.library.reactive.helpers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Emits the values of initial until the source produces its first item, then only the source.
 * Unlike reactive3's Placeholder, the values are not Optionals.
 */
class Placeholder<T : Any>(private val initial: Observable<T>) : ObservableTransformer<T, T> {

    override fun apply(source: Observable<T>): Observable<T> =
        source.publish { shared -> Observable.merge(initial.takeUntil(shared), shared) }
}
