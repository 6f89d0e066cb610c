package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreTheme;
import javax.inject.Inject;

/**
 * One row (category) of the category navigation tree.
 */
public class CategoryNavigationTreeListItemView extends LinearLayout {

    @Inject StoreTheme storeTheme;

    public CategoryNavigationTreeListItemView(Context context) {
        this(context, null);
    }

    public CategoryNavigationTreeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
