package com.aldabex.mobile.common

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Feeds ForegroundMonitor with each activity step; a resumed activity puts the app in the
 * foreground.
 */
class ForegroundActivityTracker : Application.ActivityLifecycleCallbacks {
    private fun update(activity: Activity, state: ActivityLifecycleState, foreground: ForegroundState? = null) =
        ForegroundMonitor.updateState(foreground, ActivityLifecycleEvent(state, WeakReference(activity)))

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = update(activity, ActivityLifecycleState.ON_CREATED)
    override fun onActivityStarted(activity: Activity) = update(activity, ActivityLifecycleState.ON_STARTED)
    override fun onActivityResumed(activity: Activity) = update(activity, ActivityLifecycleState.ON_RESUMED, ForegroundState.ON_FOREGROUND)
    override fun onActivityPaused(activity: Activity) = update(activity, ActivityLifecycleState.ON_PAUSED)
    override fun onActivityStopped(activity: Activity) = update(activity, ActivityLifecycleState.ON_STOPPED)
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = update(activity, ActivityLifecycleState.ON_DESTROYED)
}

/**
 * The app's UI was hidden: it is in the background.
 */
internal class MemoryTrimCallbacks : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            ForegroundMonitor.updateState(foreground = ForegroundState.ON_BACKGROUND)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = Unit
}
