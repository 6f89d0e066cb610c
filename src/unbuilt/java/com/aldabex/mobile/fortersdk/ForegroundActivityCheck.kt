/*
 * Passes only when the app is in the foreground and the activity held by the state's activity
 * event is still non-null.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.AppVisibilityState
import com.aldabex.mobile.common.ForegroundState

internal class ForegroundActivityCheck : suspend (AppVisibilityState) -> Boolean {

    override suspend fun invoke(state: AppVisibilityState): Boolean {
        return state.foreground == ForegroundState.ON_FOREGROUND &&
                state.activityEvent.activity.get() != null
    }
}
