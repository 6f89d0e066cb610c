/*
 * Builds job options: a builder collects a tag, an executable block, a retry count and dependency
 * requirements keyed by identifier. build() then checks these against the job manager and binds
 * them to a coroutine scope. When the manager is enabled, every requirement must name a dependency
 * the manager already has, or build throws. When it is disabled, the options keep only the tag,
 * executable and retry count. asConfigMap exposes the stored values under the string keys that the
 * Builder companion also declares.
 */
package com.aldabex.mobile.common.ftrjobmanager

import kotlinx.coroutines.CoroutineScope
import java.util.UUID
import kotlin.reflect.KClass

class FTRJobOptions<T>
/**
 * Private, so instances come only from Builder.build.
 */
private constructor(
    override val tag: String,
    val executable: Suspendable<T>,
    val coroutineScope: CoroutineScope,
    private val retryCount: Int,
    private val retryErrors: Set<KClass<out Throwable>>,
    private val dependenciesRequirements: Map<String, DependencyRequirement>
) : JobOptions {

    /**
     * Keys match the Builder companion constants, and the coroutine scope is not included in the
     * map.
     */
    override fun asConfigMap(): Map<String, Any> {
        return mapOf(
            "tag" to tag,
            "executable" to executable,
            "retryCount" to retryCount,
            "retryErrors" to retryErrors,
            "dependenciesRequirements" to dependenciesRequirements
        )
    }

    class Builder<T> : JobOptions.Builder<T> {
        private var executable: Suspendable<T>? = null
        private var tag: String? = null
        /**
         * Stays 1 unless setRetryCount is called.
         */
        private var retryCount: Int = 1
        private val retryErrors: MutableSet<KClass<out Throwable>> = mutableSetOf()
        private val dependenciesRequirements: MutableMap<String, DependencyRequirement> =
            mutableMapOf()

        /**
         * Adding a requirement with an identifier already present replaces the earlier one.
         */
        override fun addDependencyRequirement(dependencyRequirement: DependencyRequirement) {
            dependenciesRequirements[dependencyRequirement.identifier] = dependencyRequirement
        }

        override fun build(coroutineScope: CoroutineScope): FTRJobOptions<T> {
            // A null or empty tag becomes a random UUID, so the error below and the built options
            // always carry a non-empty tag.
            if (tag.isNullOrEmpty()) {
                tag = UUID.randomUUID().toString()
            }
            if (executable == null) {
                throw FTRJobManagerError.MissingExecutable(tag)
            }
            // Dependencies are checked only when the manager is enabled, and the first unknown
            // identifier throws.
            if (FTRJobManager.instance.isEnabled) {
                for ((key) in dependenciesRequirements) {
                    if (!FTRJobManager.instance.dependencies().containsKey(key)) {
                        throw FTRJobManagerError.UndefinedDependency(key, tag)
                    }
                }
                return FTRJobOptions(
                    tag!!,
                    executable!!,
                    coroutineScope,
                    retryCount,
                    retryErrors,
                    dependenciesRequirements
                )
            } else {
                // With the manager disabled, retry errors and dependency requirements are replaced
                // by empty collections.
                return FTRJobOptions(
                    tag!!,
                    executable!!,
                    coroutineScope,
                    retryCount,
                    emptySet(),
                    emptyMap()
                )
            }
        }

        /**
         * Removal matches on identifier alone, so a requirement with different options still
         * removes the stored one.
         */
        override fun removeDependencyRequirement(dependencyRequirement: DependencyRequirement) {
            dependenciesRequirements.remove(dependencyRequirement.identifier)
        }

        /**
         * The plain block is wrapped in the same way as a suspend block, and whichever setter runs
         * last wins.
         */
        override fun setExecutable(executable: () -> T): Builder<T> {
            this.executable = Suspendable { executable() }
            return this
        }

        override fun setRetryCount(retryCount: Int): Builder<T> {
            this.retryCount = retryCount
            return this
        }

        override fun setSuspendedExecutable(executable: suspend () -> T): Builder<T> {
            this.executable = Suspendable { executable() }
            return this
        }

        override fun setTag(tag: String): Builder<T> {
            this.tag = tag
            return this
        }

        companion object {
            const val RETRY_COUNT_CONFIG_KEY = "retryCount"
            const val RETRY_ERRORS_CONFIG_KEY = "retryErrors"
            const val DEPENDENCIES_CONFIG_KEY = "dependenciesRequirements"
            const val TASK_BLOCK_CONFIG_KEY = "executable"
            const val TAG_CONFIG_KEY = "tag"
        }
    }

    /**
     * The builder keys requirements by identifier, so two requirements that differ only in options
     * cannot both be held.
     */
    data class DependencyRequirement(
        val identifier: String,
        val options: Map<String, Any?> = mapOf()
    )
}
