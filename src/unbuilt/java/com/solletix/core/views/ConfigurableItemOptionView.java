package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.extensions.ConfigurableItemOptionExtension;
import com.solletix.core.extensions.ConfigurableItemOptionExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import javax.inject.Inject;

/**
 * One option row (a size, a colour) of a configurable item.
 */
public class ConfigurableItemOptionView extends LinearLayout {

    @Inject ThemingEngine themingEngine;
    @Inject ExtensionManager<ConfigurableItemOptionExtensionPoint, ConfigurableItemOptionExtension> extensionManager;
    @Inject StorefrontApiController sfApiController;
    @Inject Resources resources;

    public ConfigurableItemOptionView(Context context) {
        this(context, null);
    }

    public ConfigurableItemOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
