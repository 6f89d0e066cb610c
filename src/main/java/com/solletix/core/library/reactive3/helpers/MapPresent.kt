/*
 * Maps each Optional item through the transformer only when it holds a value. An empty item goes
 * downstream as a new empty Optional without calling the transformer. Error, completion and
 * subscription signals go straight to the downstream observer.
 */
package com.solletix.core.library.reactive3.helpers

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions

class MapPresent<R, T>(
    private val transformer: io.reactivex.rxjava3.functions.Function<in Optional<T>, out Optional<R>>,
) : ObservableOperator<Optional<R>, Optional<T>> {

    override fun apply(o: Observer<in Optional<R>>): Observer<in Optional<T>> {
        return object : Observer<Optional<T>> {
            override fun onError(e: Throwable) {
                o.onError(e)
            }

            override fun onNext(t: Optional<T>) {
                // The transformer runs only when valueOrNull is non-null.
                if (t.valueOrNull != null) {
                    try {
                        o.onNext(transformer.apply(t))
                    } catch (e: Exception) {
                        // Fatal errors are rethrown. For any other exception, nothing is sent
                        // downstream for this item.
                        Exceptions.throwIfFatal(e)
                    }
                } else {
                    o.onNext(Optional.empty())
                }
            }

            override fun onComplete() {
                o.onComplete()
            }

            override fun onSubscribe(d: Disposable) {
                o.onSubscribe(d)
            }
        }
    }
}
