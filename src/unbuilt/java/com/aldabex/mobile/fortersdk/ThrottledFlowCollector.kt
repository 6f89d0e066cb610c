/*
 * Passes each emitted value to the delegate only while the current time is earlier than the
 * gesture collector's nextCollectMillis; later values are dropped.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.CommonUtils

internal class ThrottledFlowCollector(
    private val delegate: Ie.g_2<Any?>,
    private val throttle: GestureEventCollector,
) : Ie.g_2<Any?> {
    override suspend fun emit(value: Any?) {
        val motionEvent = value as MotionEventPayload
        val timeIntervalCollectStrategy = throttle.getCollectStrategy() as TimeIntervalCollectStrategy
        if (CommonUtils.systemTimeMillis() < timeIntervalCollectStrategy.nextCollectMillis) {
            delegate.emit(value)
        }
    }
}
