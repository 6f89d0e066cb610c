package com.solletix.core.library.reactive.helpers

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer

/**
 * Maps the value inside each present Optional; empty Optionals pass on as empty. Unlike
 * reactive3's MapPresent, the mapper takes the value itself rather than the Optional.
 */
class MapPresent<T : Any, R : Any>(
    private val mapper: io.reactivex.rxjava3.functions.Function<in T, out R>,
) : ObservableOperator<Optional<R>, Optional<T>> {

    override fun apply(observer: Observer<in Optional<R>>): Observer<in Optional<T>> =
        com.solletix.core.library.reactive3.helpers.MapPresent<R, T> { optional ->
            Optional.of(mapper.apply(optional.get()))
        }.apply(observer)
}
