package com.solletix.core.extensions.common;

import androidx.annotation.Nullable;

import com.solletix.core.R;
import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.catalog.products.ProductInfo;

/**
 * The default buy button: "add to cart" when a buyable product can come out of the
 * configuration, else "notify me" when back-in-stock notifications are on, else a disabled
 * "sold out". Priority 0, so any brand extension's state wins over it.
 */
public class BuyProductViewDefaultExtension implements BuyProductViewExtension {

    static final int PRIORITY = 0;

    private Resources resources;

    @Override
    public void install(BuyProductViewExtensionPoint extensionPoint) {
        this.resources = extensionPoint.getResources();
    }

    @Nullable
    @Override
    public BuyProductViewExtensionPoint.BuyButtonState buyButtonState(@Nullable ProductInfo productInfo,
                                                                      boolean couldYieldBuyableProduct,
                                                                      boolean backInStockEnabled) {
        if (couldYieldBuyableProduct) {
            return new BuyProductViewExtensionPoint.BuyButtonState(PRIORITY, true, resources.getString(R.string.PDV_add_to_cart), null, null);
        }
        if (backInStockEnabled) {
            return new BuyProductViewExtensionPoint.BuyButtonState(PRIORITY, true, resources.getString(R.string.PDV_notify_me), null, null);
        }
        return new BuyProductViewExtensionPoint.BuyButtonState(PRIORITY, false, resources.getString(R.string.PDV_sold_out), null, null);
    }
}
