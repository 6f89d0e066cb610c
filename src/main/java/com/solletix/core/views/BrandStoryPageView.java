package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import javax.inject.Inject;

/**
 * One page of a brand story.
 */
public class BrandStoryPageView extends FrameLayout {

    @Inject ImageService imageService;
    @Inject AnalyticsTracker analyticsTracker;

    public BrandStoryPageView(Context context) {
        this(context, null);
    }

    public BrandStoryPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
