package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ConnectivityDetector

class FTRConnectivityDependency(
    private val connectivityDetector: ConnectivityDetector = ConnectivityDetector
) : Dependable {
    override val identifier: String = IDENTIFIER

    override suspend fun isSatisfied(options: Map<String, Any?>): Boolean {
        // Map delegation reads the "timeout" key and throws if it is absent; a null value waits
        // indefinitely.
        val timeout: Long? by options
        return if (timeout != null) {
            // The delegated property cannot be smart-cast, so the null check needs !!.
            connectivityDetector.await(timeoutMillis = timeout!!)
        } else {
            connectivityDetector.awaitIndefinitely()
        }
    }

    companion object {
        const val IDENTIFIER = "connectivity_dependency"
        const val TIMEOUT_CONFIG_KEY = "timeout"
    }
}
