/*
 * Declares the contract for job options, exposed as a tagged config map, and the fluent builder
 * that produces them for a coroutine scope.
 */
package com.aldabex.mobile.common.ftrjobmanager

import kotlinx.coroutines.CoroutineScope

interface JobOptions {
    fun asConfigMap(): Map<String, Any>
    val tag: String

    interface Builder<T> {
        fun addDependencyRequirement(dependencyRequirement: FTRJobOptions.DependencyRequirement)
        fun build(coroutineScope: CoroutineScope): JobOptions
        fun removeDependencyRequirement(dependencyRequirement: FTRJobOptions.DependencyRequirement)
        fun setExecutable(executable: () -> T): Builder<T>
        fun setRetryCount(retryCount: Int): Builder<T>
        fun setSuspendedExecutable(executable: suspend () -> T): Builder<T>
        fun setTag(tag: String): Builder<T>
    }
}
