/*
 * Emits values from an initial observable until the real source sends its first notification, and
 * after that only the source. apply shares one replayed connection to the source between the
 * takeUntil trigger and the merged output. Disposing the result disposes that connection. The
 * companion builds instances from an observable, from one value, or as a shared empty instance.
 */
package com.solletix.core.library.reactive3.helpers

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable

class Placeholder<T>(
        // Forwarded only until the shared source emits or completes
        private val initial: Observable<Optional<T>>,
) :
        ObservableTransformer<Optional<T>, Optional<T>> {

    override fun apply(observable: Observable<Optional<T>>): Observable<Optional<T>> {
        return Observable.defer {
            val subs = CompositeDisposable()
            // autoConnect(1) connects when the first subscriber arrives, which is takeUntil's
            // trigger inside merge. Replay lets the later direct subscription still get items sent
            // before it joined. The connection's disposable is put in subs.
            val o = observable
                    .replay()
                    .autoConnect(1) { subs.add(it) }
            // Merge lets the source's items through from the start, while initial is cut off by
            // the source.
            Observable.merge(initial.takeUntil(o), o)
                    .doOnDispose { subs.dispose() }
        }
    }

    companion object {
        fun <T> emptyInstance(): Placeholder<T> {
            // Returns the one shared instance, which starts with an empty Optional, cast to the
            // caller's type.
            return Holder.placeholder as Placeholder<T>
        }

        fun <T> create(immediateValues: Observable<Optional<T>>): Placeholder<T> {
            return Placeholder(immediateValues)
        }

        fun <T> create(immediateValue: Optional<T>): Placeholder<T> {
            return Placeholder(Observable.just(immediateValue))
        }
    }

    private object Holder {
        /**
         * Created on first access to Holder, as Kotlin objects are.
         */
        val placeholder = Placeholder<Optional<Nothing>>(Observable.just(Optional.empty()))
    }
}
