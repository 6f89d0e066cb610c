/*
 * Stand-in for Adyen Checkout's RoundCornerImageView, which the registry does not serve:
 * a plain AppCompatImageView with the constructor that layout inflation calls, nothing more.
 */
package com.adyen.checkout.ui.core.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundCornerImageView extends AppCompatImageView {

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
