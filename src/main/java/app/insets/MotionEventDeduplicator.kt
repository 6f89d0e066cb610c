/*
 * Remembers the last MotionEvent by down time, event time and action, and returns false when the
 * same event is passed again in a row. Any difference counts as new and replaces the stored
 * values.
 */
package app.insets

import android.view.MotionEvent

class MotionEventDeduplicator {
    private var lastDownTime = Long.MIN_VALUE
    private var lastEventTime = Long.MIN_VALUE
    private var lastAction = -1

    fun isNewEvent(event: MotionEvent): Boolean {
        val isSameEvent = event.downTime == lastDownTime &&
            event.eventTime == lastEventTime &&
            event.action == lastAction
        if (isSameEvent) {
            return false
        }

        lastDownTime = event.downTime
        lastEventTime = event.eventTime
        lastAction = event.action
        return true
    }
}
