/*
 * Turns GestureDetector callbacks into event objects emitted on the collector's ioEventFlow, with
 * one event type per gesture: double tap, fling, scroll, show press and confirmed single tap.
 * Every boolean handler returns false, reporting the gesture as not handled, so the listener only
 * observes input and leaves it to other handlers.
 */
package com.aldabex.mobile.fortersdk;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureEventListener extends GestureDetector.SimpleOnGestureListener {

    public final GestureEventCollector collector;

    /**
     * The collector must be non-null and its ioEventFlow ready before gestures arrive, because
     * every callback emits on it without a check.
     */
    public GestureEventListener(GestureEventCollector gestureEventCollector) {
        this.collector = gestureEventCollector;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        this.collector.ioEventFlow.emit(new DoubleTapEvent(motionEvent));
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Both MotionEvents and the two velocities are passed through unchanged; by the platform
        // contract the velocities are in pixels per second along x and y.
        this.collector.ioEventFlow.emit(new FlingEvent(motionEvent, motionEvent2, f, f2));
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // For scroll, the two floats are the distances moved since the previous scroll callback,
        // not totals since the gesture began.
        this.collector.ioEventFlow.emit(new ScrollEvent(motionEvent, motionEvent2, f, f2));
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
        // This callback returns nothing, so it cannot affect how the detector handles the press.
        this.collector.ioEventFlow.emit(new ShowPressEvent(motionEvent));
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        this.collector.ioEventFlow.emit(new SingleTapConfirmedEvent(motionEvent));
        return false;
    }
}
