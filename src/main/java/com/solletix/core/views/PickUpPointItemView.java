package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import javax.inject.Inject;

/**
 * One pick-up point in the pick-up point selection.
 */
public class PickUpPointItemView extends LinearLayout {

    @Inject Resources resources;
    @Inject StoreTheme storeTheme;

    public PickUpPointItemView(Context context) {
        this(context, null);
    }

    public PickUpPointItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
