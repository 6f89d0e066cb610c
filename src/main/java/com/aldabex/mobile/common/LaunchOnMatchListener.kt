/*
 * Listener that, when a received value equals the expected one, launches the block in the given
 * scope and unregisters itself from the listenable once that job completes.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnMatchListener<T>(private val expectedValue: T?, private val scope : CoroutineScope, private val block: () -> Any, private val listenable: MutableListenable<T>) :
    Listener<T> {

    override fun onDataReceived(data: T?) {
        if (expectedValue == data) {
            scope.launch {
                block()
            }.invokeOnCompletion {
                listenable.unregister(this)
            }
        }
    }
}
