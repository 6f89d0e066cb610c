package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import javax.inject.Inject;

/**
 * The opening times of a store, one line per day.
 */
public class OpeningTimesListView extends LinearLayout {

    @Inject Resources resources;
    @Inject StorefrontApiController storefrontApiController;

    public OpeningTimesListView(Context context) {
        this(context, null);
    }

    public OpeningTimesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
