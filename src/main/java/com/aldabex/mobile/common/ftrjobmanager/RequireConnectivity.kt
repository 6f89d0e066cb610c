@file:JvmName("FTRConnectivityDependencyKt")

package com.aldabex.mobile.common.ftrjobmanager

@JvmOverloads
fun <T : Any> FTRJobOptions.Builder<T>.setRequireConnectivity(timeout: Long? = null): FTRJobOptions.Builder<T> = apply {
    // The timeout key is always put, even when null, because the dependency reads it by
    // delegation.
    addDependencyRequirement(
        FTRJobOptions.DependencyRequirement(
            identifier = FTRConnectivityDependency.IDENTIFIER,
            options = mapOf(FTRConnectivityDependency.TIMEOUT_CONFIG_KEY to timeout)
        )
    )
}
