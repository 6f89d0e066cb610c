package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.AppVisibilityState

/**
 * Forwards the activity lifecycle event of each visibility state to the delegate.
 */
internal class ActivityEventMapper(private val delegate: Ie.g_2<Any?>) :
    Ie.g_2<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException if the value is not an AppVisibilityState.
        val visibility = value as AppVisibilityState
        delegate.emit(visibility.getActivityEvent())
    }
}
