package com.solletix.core.library.reactive.helpers

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The values of the present Optionals; empty ones are dropped.
 */
fun <T : Any> Observable<out Optional<out T>>.filterPresent(): Observable<T> = O.filterPresent(this)
