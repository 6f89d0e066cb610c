package com.solletix.core.views.productdescription;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import javax.inject.Inject;

/**
 * An at-a-glance item of the product description.
 */
public class ProductDescriptionGlanceItemViewable extends LinearLayout {

    @Inject ThemingEngine themingEngine;
    @Inject StoreConfiguration storeConfiguration;
    @Inject StoreTheme storeTheme;
    @Inject ExtensionProvider extensionProvider;
    @Inject CssThemingSubject.Factory cssFactory;

    public ProductDescriptionGlanceItemViewable(Context context) {
        this(context, null);
    }

    public ProductDescriptionGlanceItemViewable(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
