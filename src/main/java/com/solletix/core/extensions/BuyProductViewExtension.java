package com.solletix.core.extensions;

import androidx.annotation.Nullable;

import com.solletix.core.library.extensions.Extension;
import com.solletix.core.models.catalog.products.ProductInfo;

public interface BuyProductViewExtension extends Extension<BuyProductViewExtensionPoint> {

    /**
     * @return the state the extension proposes for the product, or null to leave it to others
     */
    @Nullable
    BuyProductViewExtensionPoint.BuyButtonState buyButtonState(@Nullable ProductInfo productInfo,
                                                               boolean couldYieldBuyableProduct,
                                                               boolean backInStockEnabled);
}
