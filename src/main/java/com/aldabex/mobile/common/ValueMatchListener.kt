/*
 * Listener that runs the block on the thread delivering a value equal to the expected one, then
 * unregisters itself.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener

class ValueMatchListener<T>(private val expectedValue: T?, private val block: () -> Any, private val listenable: MutableListenable<T>) :
    Listener<T> {

    override fun onDataReceived(data: T?) {
        if (expectedValue == data) {
            block()
            listenable.unregister(this)
        }
    }
}
