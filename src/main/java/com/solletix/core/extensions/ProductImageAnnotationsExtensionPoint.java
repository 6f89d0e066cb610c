package com.solletix.core.extensions;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.theming.ThemingEngine;

import java.util.List;

/**
 * The image of a product item or detail, onto which extensions put annotation views (labels,
 * badges).
 */
public interface ProductImageAnnotationsExtensionPoint extends ExtensionPoint {

    Context getContext();

    ThemingEngine getThemingEngine();

    void addAnnotation(View annotation);

    void removeAnnotation(View annotation);

    Situation getViewSituation();

    /** Areas of the image covered by other views, which annotations should avoid. */
    List<Rect> getObstructingViews();

    enum Situation {
        LIST_ITEM,
        HORIZONTAL_LIST_ITEM,
        LOOK_DETAIL,
        ASSOCIATED_PRODUCT,
        DETAIL_ITEM
    }
}
