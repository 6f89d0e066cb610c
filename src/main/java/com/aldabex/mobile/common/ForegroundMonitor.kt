/*
 * Tracks whether the app is in the foreground, plus its latest activity lifecycle event, as one
 * StateFlow. initialize seeds the foreground flag from the process importance, then registers
 * memory-trim and activity lifecycle callbacks. updateState merges only its non-null arguments
 * into the current state.
 */
package com.aldabex.mobile.common

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object ForegroundMonitor {
    /**
     * Starts as background with a destroyed activity event until updateState changes it.
     */
    private val _state = MutableStateFlow(
        AppVisibilityState(
            foreground = ForegroundState.ON_BACKGROUND,
            activityEvent = ActivityLifecycleEvent(state = ActivityLifecycleState.ON_DESTROYED),
        ),
    )
    val state = _state.asStateFlow()

    private fun bootstrapForegroundState() {
        try {
            val myState = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(myState)
            // Any importance other than IMPORTANCE_FOREGROUND counts as background. If the lookup
            // throws, the state is left unchanged.
            updateState(
                foreground = when (myState.importance) {
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND -> ForegroundState.ON_FOREGROUND
                    else -> ForegroundState.ON_BACKGROUND
                },
            )
        } catch (t: Throwable) {
            // ignore
        }
    }

    @JvmStatic
    fun initialize(context: Context): Boolean {
        // Returns false and registers nothing when the application context is not an Application.
        return (context.applicationContext as? Application)?.let { application ->
            bootstrapForegroundState()

            application.setComponentCallbacks(trimCallbacks)

            application.setActivityLifecycleCallbacks(activityCallbacks)
            true
        } ?: false
    }

    private fun Application.setActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        // Unregistering first means repeated initialize calls do not register the same callback
        // twice.
        this.unregisterActivityLifecycleCallbacks(callbacks)
        this.registerActivityLifecycleCallbacks(callbacks)
    }

    private fun Application.setComponentCallbacks(callbacks: ComponentCallbacks2) {
        this.unregisterComponentCallbacks(callbacks)
        this.registerComponentCallbacks(callbacks)
    }

    private val trimCallbacks = MemoryTrimCallbacks()

    internal fun updateState(foreground: ForegroundState? = null, event: ActivityLifecycleEvent? = null) {
        // update applies the copy atomically, so concurrent partial updates do not overwrite each
        // other's fields.
        _state.update {
            it.copy(
                foreground = foreground ?: it.foreground,
                activityEvent = event ?: it.activityEvent,
            )
        }
    }

    private val activityCallbacks = ForegroundActivityTracker()

    fun foregroundValue() = _state.value.foreground
}
