/*
 * Stand-in for Adyen Checkout's PaymentInProgressView, which the registry does not serve:
 * a plain FrameLayout with the constructor that layout inflation calls, nothing more.
 */
package com.adyen.checkout.ui.core.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class PaymentInProgressView extends FrameLayout {

    public PaymentInProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
