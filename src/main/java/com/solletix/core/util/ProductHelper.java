package com.solletix.core.util;

import androidx.annotation.Nullable;

import com.solletix.core.models.catalog.products.DetailedProduct;

/**
 * Product flags that come from a product's custom attributes.
 */
public final class ProductHelper {

    /** The custom attribute that switches back-in-stock notifications for a product. */
    public static final String BACK_IN_STOCK_ATTRIBUTE = "back_in_stock_enabled";

    private ProductHelper() {
    }

    /**
     * Whether back-in-stock notifications are enabled for the product: true or false when the
     * attribute says "true" or "false" (any case), null when the product does not say.
     */
    @Nullable
    public static Boolean isBackInStockEnabledForProduct(@Nullable DetailedProduct product) {
        if (product == null) {
            return null;
        }
        String value = product.getCustomAttributeString(BACK_IN_STOCK_ATTRIBUTE);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return null;
    }
}
