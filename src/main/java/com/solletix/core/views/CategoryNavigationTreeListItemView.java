package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.models.navigation.MenuItem;
import com.solletix.core.views.util.ViewUtils;
import javax.inject.Inject;

/**
 * One row (category) of the category navigation tree.
 */
public class CategoryNavigationTreeListItemView extends LinearLayout {

    @Inject StoreTheme storeTheme;

    private final TextView titleView;

    public CategoryNavigationTreeListItemView(Context context) {
        this(context, null);
    }

    public CategoryNavigationTreeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the item's title, indented by its depth in the tree.
     */
    public void setMenuItem(MenuItem item, int level) {
        titleView.setText(item.getTitle());
        setPaddingRelative(ViewUtils.dpToPx(16 * (level + 1)), getPaddingTop(), getPaddingEnd(), getPaddingBottom());
    }

    public void setExpanded(boolean expanded) {
        setActivated(expanded);
    }
}
