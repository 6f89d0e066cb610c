package com.aldabex.mobile.shared

/**
 * Receives each value a Listenable holds.
 */
fun interface Listener<T> {
    fun onDataReceived(data: T?)
}
