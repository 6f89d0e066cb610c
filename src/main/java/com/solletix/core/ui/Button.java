package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.theming.ThemingEngine;

import javax.inject.Inject;

/**
 * The app's themed button. "Filled" (a chosen value, a completed step) is shown through the
 * activated state, which the theme's filled colour state lists (FILLED_STATE_SET) select on.
 */
public class Button extends AppCompatButton {

    @Inject
    ThemingEngine themingEngine;

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    /** Subclasses with their own injector override this; each view is injected once. */
    protected void inject() {
        SolletixApplication.getComponent().inject(this);
    }

    public void setFilled(boolean filled) {
        setActivated(filled);
    }

    public boolean isFilled() {
        return isActivated();
    }
}
