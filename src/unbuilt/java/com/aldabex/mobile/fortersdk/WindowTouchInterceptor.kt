/*
 * Wraps a window callback so each touch is first fed to the session's GestureDetector, then passed
 * on unchanged to the wrapped callback, whose result is returned.
 */
package com.aldabex.mobile.fortersdk

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Window

internal class WindowTouchInterceptor(
    private val session: FlowFilter,
    callback: Window.Callback
) : WindowCallbackWrapper(callback) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val detector = session.lazyCollector.value as GestureDetector
        detector.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }
}
