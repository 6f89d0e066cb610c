/*
 * Stand-in for Adyen Checkout's SocialSecurityNumberInput, which the registry does not serve:
 * a plain TextInputEditText with the constructor that layout inflation calls, nothing more.
 */
package com.adyen.checkout.ui.core.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class SocialSecurityNumberInput extends TextInputEditText {

    public SocialSecurityNumberInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
