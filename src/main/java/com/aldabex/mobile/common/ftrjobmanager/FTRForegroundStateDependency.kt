/*
 * Dependency satisfied once the app is in the background: it suspends on ForegroundMonitor's state
 * until the foreground field equals ON_BACKGROUND, then returns true. Options are ignored.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.ForegroundState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class FTRForegroundStateDependency(
    private val foregroundMonitor: ForegroundMonitor = ForegroundMonitor
) : Dependable {
    override val identifier: String = IDENTIFIER

    override suspend fun isSatisfied(options: Map<String, Any?>): Boolean {
        // This has no timeout; if the flow completes without a background value, first throws
        // NoSuchElementException.
        foregroundMonitor.state
            .map { it.foreground }
            .distinctUntilChanged()
            .first { it == ForegroundState.ON_BACKGROUND }

        return true
    }

    companion object {
        const val IDENTIFIER = "foreground_state_dependency"
    }
}
