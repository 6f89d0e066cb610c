package com.aldabex.mobile.common

import android.app.Activity
import java.lang.ref.WeakReference

enum class ForegroundState { ON_FOREGROUND, ON_BACKGROUND }

enum class ActivityLifecycleState { ON_CREATED, ON_STARTED, ON_RESUMED, ON_PAUSED, ON_STOPPED, ON_DESTROYED }

/**
 * The last lifecycle step of an activity; the activity is held weakly.
 */
data class ActivityLifecycleEvent(
    val state: ActivityLifecycleState,
    val activity: WeakReference<Activity> = WeakReference(null),
)

/**
 * Whether the app is in the foreground, and its last activity event.
 */
data class AppVisibilityState(
    val foreground: ForegroundState,
    val activityEvent: ActivityLifecycleEvent,
)
