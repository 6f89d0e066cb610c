package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;

/** The scroll container of form screens: AndroidX's nested scroll view under the app's class. */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
