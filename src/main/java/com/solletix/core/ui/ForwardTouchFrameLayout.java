package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame layout that forwards every touch event it receives to all of its children, so
 * stacked children all see the same gesture (the topmost one no longer swallows it).
 */
public class ForwardTouchFrameLayout extends FrameLayout {

    public ForwardTouchFrameLayout(Context context) {
        super(context);
    }

    public ForwardTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE) continue;
            MotionEvent copy = MotionEvent.obtain(event);
            copy.offsetLocation(getScrollX() - child.getLeft(), getScrollY() - child.getTop());
            handled |= child.dispatchTouchEvent(copy);
            copy.recycle();
        }
        return handled || super.onTouchEvent(event);
    }
}
