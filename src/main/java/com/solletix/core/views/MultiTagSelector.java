package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreTheme;
import javax.inject.Inject;

/**
 * A row of tags of which several can be selected.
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
}
