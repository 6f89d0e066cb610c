package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import javax.inject.Inject;

/**
 * One storefront in the storefront picker.
 */
public class StorefrontItemView extends LinearLayout {

    @Inject Resources resources;
    @Inject StorefrontApiController storefrontApiController;

    public StorefrontItemView(Context context) {
        this(context, null);
    }

    public StorefrontItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
