package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener

/**
 * Removes the listener when invoked, so it can be kept and called later to unsubscribe.
 */
class ListenerUnregisterAction(
    val listenable: MutableListenable,
    val listener: Listener,
) : () -> Unit {
    override fun invoke() {
        listenable.unregister(
            listener,
        )
    }
}
