package com.solletix.core.views.lookbooks

import android.view.MotionEvent
import android.view.View

private const val FADE_DURATION = 200L

/**
 * Whether the touch event, given in this view's coordinates, lies inside its bounds.
 */
internal fun View.eventInView(event: MotionEvent): Boolean =
    event.x >= 0f && event.x <= width && event.y >= 0f && event.y <= height

/**
 * Fades the child view in or out; nothing happens when it already is at the target alpha.
 */
internal fun View.optionalFade(view: View, visible: Boolean) {
    val target = if (visible) 1f else 0f
    if (view.alpha == target) return
    view.animate().cancel()
    view.animate().alpha(target).setDuration(FADE_DURATION).start()
}
