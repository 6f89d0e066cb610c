/*
 * Runs a job only after every registered dependency that it names a requirement for reports itself
 * satisfied, then runs the job itself. Each dependency check and the job go through the same retry
 * loop with doubling delays, and any final error comes back as a failed Result.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.ftrjobmanager.FTRJobManagerError.UnsatisfiedDependency
import com.aldabex.mobile.common.ftrjobmanager.FTRJobOptions.DependencyRequirement
import kotlinx.coroutines.delay

class FTRJob<T>(config: Map<String, Any>) {
    /**
     * Each property is looked up in config by its own name when read, so a missing key or a value
     * of the wrong type fails at that point.
     */
    val tag: String by config
    val executable: Suspendable<T> by config
    val retryCount: Int by config
    val dependenciesRequirements: Map<String, DependencyRequirement> by config

    // Retries the block with an exponential backoff; backoffDelay is in seconds.
    private suspend fun <T> doWithRetry(
        retry: Int = 0,
        backoffDelay: Long = 2,
        block: suspend () -> T,
    ): T =
        try {
            block()
        } catch (e: Throwable) {
            // With retryCount 2 the delays are 2 s and then 4 s, so there are three attempts
            // before the last error is rethrown.
            if (retry >= retryCount) throw e
            delay(backoffDelay * 1000)
            doWithRetry(retry + 1, backoffDelay * 2, block)
        }

    suspend fun async(): Result<T> {
        return kotlin
            .runCatching {
                val dependencies = FTRJobManager.instance.dependencies().values

                for (dependable in dependencies) {
                    // Registered dependencies that this job has no requirement for are skipped.
                    val requirement = dependenciesRequirements[dependable.identifier] ?: continue
                    doWithRetry {
                        val dependency =
                            dependable
                                .isSatisfied(requirement.options)
                        if (!dependency) {
                            // Throwing turns an unsatisfied check into a failure that doWithRetry
                            // will retry.
                            throw UnsatisfiedDependency(dependable.identifier, tag)
                        }
                    }
                }

                doWithRetry {
                    executable()
                }
            }.onFailure {
                // The error is logged here and returned inside the Result instead of being thrown
                // to the caller.
                SDKLogger.e("FTRJobManager", "task $tag error occurred: $it", it, true)
            }
    }
}
