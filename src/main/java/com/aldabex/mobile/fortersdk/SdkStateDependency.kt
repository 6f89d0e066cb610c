package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.ftrjobmanager.Dependable
import kotlinx.coroutines.flow.first

/**
 * A dependency that is satisfied once the SDK state listener reports an active state.
 */
class SdkStateDependency(
    val sdkStateListener: SdkStateHolder
) : Dependable {

    override val identifier: String
        get() = "sdk_state_dependency"

    /**
     * Suspends until the state flow of [sdkStateListener] emits an active state.
     */
    override suspend fun isSatisfied(dependencies: Map<String, Any?>): Boolean {
        // Never returns false. It suspends until some emitted state is Active, then reports
        // satisfied.
        sdkStateListener.getListenableState().asFlow().first { it == SdkState.ACTIVE }

        return true
    }
}
