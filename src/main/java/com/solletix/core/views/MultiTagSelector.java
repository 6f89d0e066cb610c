package com.solletix.core.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.models.catalog.products.filters.Filter;
import com.solletix.core.models.catalog.products.filters.FilterOption;
import com.solletix.core.views.util.ViewUtils;

import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * A row of tags of which several can be selected: the options of a filter, the chosen ones
 * selected (in bold); a tap on a tag toggles it.
 */
public class MultiTagSelector extends LinearLayout {

    @Inject StoreTheme storeTheme;

    public MultiTagSelector(Context context) {
        this(context, null);
    }

    public MultiTagSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }

    public void setTags(Filter filter, @Nullable Filter chosen, Consumer<FilterOption> onToggle) {
        removeAllViews();
        for (FilterOption option : filter.getValues()) {
            TextView tag = new TextView(getContext());
            tag.setText(option.getName());
            tag.setSelected(chosen != null && chosen.getValues().contains(option));
            tag.setTypeface(null, tag.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            tag.setPadding(ViewUtils.dpToPx(8f), ViewUtils.dpToPx(8f), ViewUtils.dpToPx(8f), ViewUtils.dpToPx(8f));
            tag.setOnClickListener(v -> onToggle.accept(option));
            addView(tag);
        }
    }
}
