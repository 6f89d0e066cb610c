/*
 * Wraps a listener and its listenable as a no-argument function that unregisters the listener when
 * called.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener

class ListenerUnregisterAction<T>(
    val listenable: MutableListenable<T>,
    val listener: Listener<T>,
) : () -> Unit {
    override fun invoke() {
        listenable.unregister(
            listener,
        )
    }
}
