/*
 * Window callback wrapper that records key and touch events into the SDK core, when it is
 * initialized, before passing them on to the wrapped callback. With no wrapped callback, dispatch
 * reports the event as unhandled.
 */
package com.aldabex.mobile.fortersdk;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

public class TouchTrackingWindowCallback extends unnamed.WindowCallbackWrapper {
    public TouchTrackingWindowCallback(Window.Callback callback) {
        super(callback);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (TrackingSdk.sdkCore.initialized) {
            TrackingSdk.sdkCore.eventRecorder.recordKey(event);
        }
        if (callback == null) {
            return false;
        }
        return callback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (TrackingSdk.sdkCore.initialized && event != null) {
            TrackingSdk.sdkCore.eventRecorder.recordMotion(event);
            // Only the first touch is recorded, shifted by the core's reference times.
            if (TrackingSdk.sdkCore.lastEventMillis == 0L) {
                TrackingSdk.sdkCore.lastEventMillis = event.getEventTime();
                TrackingSdk.sdkCore.lastResolutionCheckMillis = TrackingSdk.sdkCore.initWallClockMillis
                        + (TrackingSdk.sdkCore.lastEventMillis - TrackingSdk.sdkCore.initUptimeMillis);
            }
        }
        if (callback == null) {
            return false;
        }
        return callback.dispatchTouchEvent(event);
    }
}
