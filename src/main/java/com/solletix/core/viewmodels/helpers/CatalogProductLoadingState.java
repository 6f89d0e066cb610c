package com.solletix.core.viewmodels.helpers;

/**
 * Which parts of a catalog product tile have loaded: the product data and its image. The tile is
 * fully loaded once both have.
 */
public class CatalogProductLoadingState {

    public final boolean productLoaded;
    public final boolean imageLoaded;

    public CatalogProductLoadingState(boolean productLoaded, boolean imageLoaded) {
        this.productLoaded = productLoaded;
        this.imageLoaded = imageLoaded;
    }

    public boolean isFullyLoaded() {
        return productLoaded && imageLoaded;
    }
}
