package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreConfiguration;
import javax.inject.Inject;

/**
 * The bar of top-level categories at the bottom of the catalog.
 */
public class BottomCategoryNavigationBar extends LinearLayout {

    @Inject StoreConfiguration storeConfiguration;

    public BottomCategoryNavigationBar(Context context) {
        this(context, null);
    }

    public BottomCategoryNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
