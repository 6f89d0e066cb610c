package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;

/**
 * A product card in a horizontal product list.
 */
public class ProductCardItemView extends LinearLayout {

    public ProductCardItemView(Context context) {
        this(context, null);
    }

    public ProductCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
