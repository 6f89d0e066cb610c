package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;

import javax.inject.Inject;

/** The app's toolbar: an AndroidX toolbar whose strings come from the store's resources. */
public class Toolbar extends androidx.appcompat.widget.Toolbar {

    @Inject
    Resources resources;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    /** Subclasses with their own injector override this; each view is injected once. */
    protected void inject() {
        SolletixApplication.getComponent().inject(this);
    }
}
