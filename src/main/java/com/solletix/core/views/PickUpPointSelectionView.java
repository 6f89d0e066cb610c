package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import javax.inject.Inject;

/**
 * The selection of a pick-up point.
 */
public class PickUpPointSelectionView extends LinearLayout {

    @Inject Resources resources;

    public PickUpPointSelectionView(Context context) {
        this(context, null);
    }

    public PickUpPointSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
