package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StorefrontApiController;
import javax.inject.Inject;

/**
 * A home wall tile that shows a list of products.
 */
public class HomeWallProductListTileView extends FrameLayout {

    @Inject StorefrontApiController storefrontApiController;

    public HomeWallProductListTileView(Context context) {
        this(context, null);
    }

    public HomeWallProductListTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }
}
