package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.ui.Button;

import javax.inject.Inject;

/**
 * The button that opens the configuration (size, colour) of a product.
 */
public class ProductConfigurationButtonView extends Button {

    @Inject ThemingEngine themingEngine;

    public ProductConfigurationButtonView(Context context) {
        this(context, null);
    }

    public ProductConfigurationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
