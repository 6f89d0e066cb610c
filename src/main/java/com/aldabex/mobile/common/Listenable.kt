/*
 * Observable holder of a nullable value, with listener registration, a flow view, and blocks run
 * when the value equals a given one.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface Listenable<T> {
    val value: T?
    fun asFlow(): Flow<T?>
    fun let(blockValue : T?,block: () -> Any)
    fun let(scope: CoroutineScope, blockValue: T?, block: () -> Any)
    fun register(listener: Listener<T>)
    fun unregister(listener: Listener<T>)
    fun release()
}
