package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.solletix.core.SolletixApplication;

/** The app's text input layout: Material's, themed by the engine under its own class. */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.textInputStyle);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SolletixApplication.getComponent().inject(this);
    }
}
