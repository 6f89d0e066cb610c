package com.solletix.core.views.sorting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import javax.inject.Inject;

/**
 * The selection of the sort order of a product list.
 */
public class SortingSelectionView extends LinearLayout {

    @Inject Resources resources;

    public SortingSelectionView(Context context) {
        this(context, null);
    }

    public SortingSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
