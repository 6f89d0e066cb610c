/*
 * Stand-in for Adyen Checkout's AdyenComponentView, which the registry does not serve:
 * a plain FrameLayout with the constructor that layout inflation calls, nothing more.
 */
package com.adyen.checkout.ui.core;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class AdyenComponentView extends FrameLayout {

    public AdyenComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
