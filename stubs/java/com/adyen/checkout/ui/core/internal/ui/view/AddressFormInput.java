/*
 * Stand-in for Adyen Checkout's AddressFormInput, which the registry does not serve:
 * a plain LinearLayout with the constructor that layout inflation calls, nothing more.
 */
package com.adyen.checkout.ui.core.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class AddressFormInput extends LinearLayout {

    public AddressFormInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
