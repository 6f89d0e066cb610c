/*
 * Dependency that suspends until ConnectivityDetector reports connectivity, optionally bounded by
 * a millisecond timeout from its options, and returns the detector's result.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ConnectivityDetector

class FTRConnectivityDependency(
    private val connectivityDetector: ConnectivityDetector = ConnectivityDetector
) : Dependable {
    override val identifier: String = IDENTIFIER

    override suspend fun isSatisfied(options: Map<String, Any?>): Boolean {
        // Reads the "timeout" key; an absent key or a null value waits
        // indefinitely.
        val timeout = options[TIMEOUT_CONFIG_KEY] as Long?
        return if (timeout != null) {
            connectivityDetector.await(timeoutMillis = timeout)
        } else {
            connectivityDetector.awaitIndefinitely()
        }
    }

    companion object {
        const val IDENTIFIER = "connectivity_dependency"
        const val TIMEOUT_CONFIG_KEY = "timeout"
    }
}
