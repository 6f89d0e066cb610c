package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.SystemFontScale;
import javax.inject.Inject;

/**
 * The switch between the list and the map of the store locator.
 */
public class StoreLocatorSwitchNavigationView extends LinearLayout {

    @Inject Resources resources;
    @Inject SystemFontScale fontScale;

    public StoreLocatorSwitchNavigationView(Context context) {
        this(context, null);
    }

    public StoreLocatorSwitchNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
