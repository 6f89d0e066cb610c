package com.solletix.core.viewmodels.helpers;

/**
 * Which parts of a product detail page have loaded: the buy button, the product info, the
 * configurations and the first gallery image. The page is fully loaded once all four have.
 */
public class DetailedProductLoadingState {

    public final boolean buyButtonLoaded;
    public final boolean productInfoLoaded;
    public final boolean configurationsLoaded;
    public final boolean firstImageLoaded;

    public DetailedProductLoadingState(boolean buyButtonLoaded, boolean productInfoLoaded, boolean configurationsLoaded, boolean firstImageLoaded) {
        this.buyButtonLoaded = buyButtonLoaded;
        this.productInfoLoaded = productInfoLoaded;
        this.configurationsLoaded = configurationsLoaded;
        this.firstImageLoaded = firstImageLoaded;
    }

    public boolean isFullyLoaded() {
        return buyButtonLoaded && productInfoLoaded && configurationsLoaded && firstImageLoaded;
    }
}
