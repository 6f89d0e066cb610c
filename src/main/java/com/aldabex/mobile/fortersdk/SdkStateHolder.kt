/*
 * Process-wide holder of the SDK lifecycle state, starting as DESTROYED. Reads and writes go
 * through one lock, and listeners can observe the same listenable that setState updates.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.Listenable
import com.aldabex.mobile.common.MutableListenable
import com.aldabex.mobile.common.StatefulListenableComponent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

public object SdkStateHolder : StatefulListenableComponent<SdkState> {
    private val lock = ReentrantLock()
    private val state: MutableListenable<SdkState> = MutableListenable(SdkState.DESTROYED)

    public fun getState(): SdkState {
        return lock.withLock {
            // A null stored value reads as DESTROYED, so callers always get a non-null state.
            state.value ?: SdkState.DESTROYED
        }
    }

    override fun getListenableState(): Listenable<SdkState> = state

    public fun setState(state: SdkState) {
        lock.withLock {
            this.state.value = state
        }
    }
}
