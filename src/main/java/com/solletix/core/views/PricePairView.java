package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import javax.inject.Inject;

/**
 * A pair of prices (the effective price and the original one) side by side.
 */
public class PricePairView extends LinearLayout {

    @Inject ThemingEngine themingEngine;
    @Inject Resources resources;
    @Inject StoreConfiguration storeConfiguration;
    @Inject SystemFontScale fontScale;

    public PricePairView(Context context) {
        this(context, null);
    }

    public PricePairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
