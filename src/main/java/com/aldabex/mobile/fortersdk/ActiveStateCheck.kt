/*
 * Reports whether the state given at construction is exactly ACTIVE.
 */
package com.aldabex.mobile.fortersdk

internal class ActiveStateCheck(private val state: SdkState) {
    suspend fun isActive(): Boolean {
        return (this.state === SdkState.ACTIVE)
    }
}
