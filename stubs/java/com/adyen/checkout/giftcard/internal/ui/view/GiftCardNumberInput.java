/*
 * Stand-in for Adyen Checkout's GiftCardNumberInput, which the registry does not serve:
 * a plain TextInputEditText with the constructor that layout inflation calls, nothing more.
 */
package com.adyen.checkout.giftcard.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class GiftCardNumberInput extends TextInputEditText {

    public GiftCardNumberInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
