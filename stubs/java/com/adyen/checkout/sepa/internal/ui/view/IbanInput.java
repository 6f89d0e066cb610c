/*
 * Stand-in for Adyen Checkout's IbanInput, which the registry does not serve:
 * a plain TextInputEditText with the constructor that layout inflation calls, nothing more.
 */
package com.adyen.checkout.sepa.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class IbanInput extends TextInputEditText {

    public IbanInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
