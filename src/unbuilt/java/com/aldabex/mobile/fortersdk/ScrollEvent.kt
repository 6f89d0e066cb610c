/*
 * Carries a scroll gesture's two motion events and distances; the base payload gets e2.
 */
package com.aldabex.mobile.fortersdk

import android.view.MotionEvent

data class ScrollEvent(
    val e1: MotionEvent?,
    val e2: MotionEvent?,
    val distanceX: Float,
    val distanceY: Float
) : MotionEventPayload(e2, 0)
