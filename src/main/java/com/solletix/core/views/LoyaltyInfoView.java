package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import javax.inject.Inject;

/**
 * The loyalty programme information block.
 */
public class LoyaltyInfoView extends LinearLayout {

    @Inject Resources resources;

    public LoyaltyInfoView(Context context) {
        this(context, null);
    }

    public LoyaltyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
