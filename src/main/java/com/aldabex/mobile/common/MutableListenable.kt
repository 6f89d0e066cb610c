/*
 * Holds a value and pushes each new value to registered listeners under the object's lock; a
 * listener registered while the value is non-null receives it at once. The let variants and asFlow
 * build on register, wrapping blocks or a flow channel in listeners that are removed once they
 * match or the flow closes.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class MutableListenable<T>(initialValue: T? = null) : Listenable<T> {
    private val listeners = HashSet<Listener<T>>()

    override var value: T? = initialValue
        @Synchronized
        set(newValue) {
            field = newValue
            notifyListeners()
        }

    private fun notifyListeners(){
        // Iterates over a copy, so listeners may unregister themselves during notification.
        listeners.toList().forEach {
            it.onDataReceived(value)
        }
    }

    @ExperimentalCoroutinesApi
    override fun asFlow(): Flow<T?> = callbackFlow {
        val listener = Listener<T> { data ->
            data?.let { trySend(data) }
        }
        register(listener)
        awaitClose(ListenerUnregisterAction(
            this@MutableListenable,
            listener
        ))
    }

    @Synchronized
    override fun let(blockValue : T?,block: () -> Any) = register(ValueMatchListener(blockValue,block,this))

    @Synchronized
    override fun register(listener: Listener<T>) {
        // Registering a listener that is already present does not replay the current value.
        if(listeners.add(listener) && value != null){
            listener.onDataReceived(value)
        }
    }

    @Synchronized
    override fun release() {
        // Listeners are cleared first, so the null assignment below notifies nobody.
        listeners.clear()
        value = null
    }

    @Synchronized
    override fun unregister(listener: Listener<T>) {
        listeners.remove(listener)
    }

    @Synchronized
    override fun let(scope: CoroutineScope, blockValue: T?, block: () -> Any) = register(LaunchOnMatchListener(blockValue,scope,block,this))
}
