package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import javax.inject.Inject;

/**
 * The list of recommended categories.
 */
public class CategoryRecommendationsListView extends LinearLayout {

    @Inject Resources resources;

    public CategoryRecommendationsListView(Context context) {
        this(context, null);
    }

    public CategoryRecommendationsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
