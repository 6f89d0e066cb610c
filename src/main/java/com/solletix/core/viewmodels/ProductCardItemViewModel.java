package com.solletix.core.viewmodels;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.repositories.UserProductListRepository;

import javax.inject.Inject;

/**
 * View model of a product card in a horizontal product list: a product tile whose taps open the
 * product.
 */
public class ProductCardItemViewModel {

    private final Resources resources;
    private final ThemingEngine themingEngine;
    private final ProductItemViewModel productItemViewModel;
    private final int index;

    public ProductCardItemViewModel(Resources resources, ThemingEngine themingEngine, ProductItemViewModel productItemViewModel, int index) {
        this.resources = resources;
        this.themingEngine = themingEngine;
        this.productItemViewModel = productItemViewModel;
        this.index = index;
    }

    public ProductItemViewModel getProductItemViewModel() {
        return productItemViewModel;
    }

    /** The card's position in its list. */
    public int getIndex() {
        return index;
    }

    public Resources getResources() {
        return resources;
    }

    public ThemingEngine getThemingEngine() {
        return themingEngine;
    }

    public static class Factory {
        private final Resources resources;
        private final UserProductListRepository userProductListRepository;
        private final StorefrontApiController storefrontApiController;
        private final ThemingEngine themingEngine;

        @Inject
        public Factory(Resources resources, UserProductListRepository userProductListRepository, StorefrontApiController storefrontApiController, ThemingEngine themingEngine) {
            this.resources = resources;
            this.userProductListRepository = userProductListRepository;
            this.storefrontApiController = storefrontApiController;
            this.themingEngine = themingEngine;
        }

        public ProductCardItemViewModel create(ProductItemViewModel productItemViewModel, int index) {
            return new ProductCardItemViewModel(resources, themingEngine, productItemViewModel, index);
        }
    }
}
