@file:JvmName("FTRConnectivityDependencyKt")

package com.aldabex.mobile.common.ftrjobmanager

@JvmOverloads
fun <T : Any> FTRJobOptions.Builder<T>.setRequireConnectivity(timeout: Long? = null): FTRJobOptions.Builder<T> = apply {
    // The timeout key is always put, even when null; the dependency waits without a timeout
    // when it is absent or null.
    addDependencyRequirement(
        FTRJobOptions.DependencyRequirement(
            identifier = FTRConnectivityDependency.IDENTIFIER,
            options = mapOf(FTRConnectivityDependency.TIMEOUT_CONFIG_KEY to timeout)
        )
    )
}
