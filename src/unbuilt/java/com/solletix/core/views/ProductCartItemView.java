package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;
import javax.inject.Inject;

/**
 * One product line of the cart.
 */
public class ProductCartItemView extends LinearLayout {

    @Inject ThemingEngine themingEngine;
    @Inject Resources resources;

    public ProductCartItemView(Context context) {
        this(context, null);
    }

    public ProductCartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
