package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;

import javax.inject.Inject;

/**
 * The banner that promotes the loyalty programme.
 */
public class LoyaltyPromoBannerView extends LinearLayout {

    @Inject Resources resources;

    public LoyaltyPromoBannerView(Context context) {
        this(context, null);
    }

    public LoyaltyPromoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        TextView title = new TextView(context);
        title.setText(resources.getString(R.string.onboarding_loyalty_title));
        addView(title);
    }
}
