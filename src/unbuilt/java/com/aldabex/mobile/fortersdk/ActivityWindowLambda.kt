/*
 * Wraps an activity's window callback in a WindowTouchInterceptor for the owning collector when
 * the activity resumes, and unwraps it when the activity pauses. The collector therefore sees
 * touches only while that activity is in the foreground. The activity is held through a reference
 * that may be cleared, and a cleared one is skipped. Other lifecycle states change nothing.
 */
package com.aldabex.mobile.fortersdk

import android.app.Activity
import android.view.Window
import com.aldabex.mobile.common.ActivityLifecycleEvent
import com.aldabex.mobile.common.ActivityLifecycleState

internal class ActivityWindowLambda(private val owner: GestureEventCollector) {

    suspend operator fun invoke(value: ActivityLifecycleEvent) {
        when (value.state) {
            ActivityLifecycleState.ON_RESUMED -> {
                value.activity.get()?.window?.let { window ->
                    window.callback = WindowTouchInterceptor(owner, window.callback)
                }
            }

            ActivityLifecycleState.ON_PAUSED -> {
                value.activity.get()?.window?.let { window ->
                    if (window.callback is WindowTouchInterceptor) {
                        // Puts back the callback the interceptor wrapped. If something else has
                        // replaced the interceptor as the outermost callback, nothing is
                        // unwrapped.
                        window.callback = (window.callback as WindowTouchInterceptor).callback
                    }
                }
            }

            else -> Unit
        }
    }
}
