package com.solletix.core.extensions;

import android.content.Context;

import com.solletix.core.library.extensibility.ui.UnitContentManipulation;
import com.solletix.core.library.extensions.ExtensionPoint;

/**
 * The info block (name, price, availability lines) of a product item; extensions add, hide and
 * reorder its lines.
 */
public interface ProductInfoViewExtensionPoint extends ExtensionPoint {

    Context getContext();

    UnitContentManipulation getLinesManager();

    Situation getViewSituation();

    enum Situation {
        LIST_ITEM,
        HORIZONTAL_LIST_ITEM,
        LOOK_DETAIL,
        DETAIL_ITEM,
        DETAIL_DESCRIPTION_PRODUCT,
        CART_ITEM
    }
}
