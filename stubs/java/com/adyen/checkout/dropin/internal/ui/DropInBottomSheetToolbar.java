/*
 * Stand-in for Adyen Checkout's DropInBottomSheetToolbar, which the registry does not serve:
 * a plain FrameLayout with the constructor that layout inflation calls, nothing more.
 */
package com.adyen.checkout.dropin.internal.ui;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class DropInBottomSheetToolbar extends FrameLayout {

    public DropInBottomSheetToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
