package com.solletix.core.extensions;

import androidx.annotation.Nullable;

import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.productdetail.description.PDVKeyActionButtons;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.catalog.products.ProductInfo;

/**
 * The key action buttons of the product detail (size guide and the like); extensions add buttons
 * that open content.
 */
public interface PDVKeyActionButtonExtensionPoint extends ExtensionPoint {

    Resources getResources();

    /** The product the detail shows, or null while it is loading. */
    @Nullable
    ProductInfo getProductInfo();

    void addItem(PDVKeyActionButtons.Item item);
}
