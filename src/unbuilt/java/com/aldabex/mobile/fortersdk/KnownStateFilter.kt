/*
 * Reports whether the wrapped lifecycle state is anything but UNKNOWN.
 */
package com.aldabex.mobile.fortersdk

class KnownStateFilter constructor(private val state: LifecycleState) {
    fun isKnown(): Boolean {
        return state != LifecycleState.UNKNOWN
    }
}
